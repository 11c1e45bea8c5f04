/*
 * Horizontal bar of four TextView tabs inflated from layout_bottom_bar. Tapping a tab swaps the
 * fragment in the activity's R.id.framelayout through FragmentUtil.replaceFragment and recolours
 * the tabs. index holds the selected tab and current holds the fragment last swapped in. Both
 * start at the home tab, whose fragment this class never adds. The context must be a
 * FragmentActivity, because onClick casts it to reach the support fragment manager.
 */
package com.ixlelia.xiangqifood.ui.myview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.ui.fragment.CartFragment;
import com.ixlelia.xiangqifood.ui.fragment.GoodsFragment;
import com.ixlelia.xiangqifood.ui.fragment.Main2Fragment;
import com.ixlelia.xiangqifood.ui.fragment.MineFragment;
import com.ixlelia.xiangqifood.util.fragmentutil.FragmentUtil;

import java.util.ArrayList;

/**
 * 首页底部导航栏: 首页、分类、购物车、我的四个按钮, 点击时把MainActivity的R.id.framelayout
 * 切换到对应的Fragment(首页默认已由MainActivity显示).
 */
public class BottomBar extends LinearLayout implements View.OnClickListener {
    private static final int COLOR_SELECTED = Color.parseColor("#E53935");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    private Context context;
    private ArrayList<TextView> buttons = new ArrayList<TextView>();
    private int index;// 当前选中的按钮
    private Fragment current;// 当前显示的Fragment

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_bar, this, true);
        // The add order fixes each tab's index, which onClick's switch and select rely on: 0 home,
        // 1 goods, 2 cart, 3 mine.
        buttons.add((TextView) findViewById(R.id.bottom_bar_home));
        buttons.add((TextView) findViewById(R.id.bottom_bar_goods));
        buttons.add((TextView) findViewById(R.id.bottom_bar_cart));
        buttons.add((TextView) findViewById(R.id.bottom_bar_mine));
        for (TextView button : buttons) {
            button.setOnClickListener(this);
        }
        select(0);
    }

    @Override
    public void onClick(View v) {
        int i = buttons.indexOf(v);
        // indexOf gives -1 for a view that is not a tab. Tapping the already selected tab also
        // returns early, so no fragment transaction runs.
        if (i < 0 || i == index) {
            return;
        }
        // 首页由MainActivity默认加入
        Fragment from = current != null ? current : Main2Fragment.getInstance();
        Fragment to;
        String tag;
        switch (i) {
            case 1:
                to = GoodsFragment.getInstance();
                tag = "goodsFragment";
                break;
            case 2:
                to = CartFragment.getInstance();
                tag = "cartFragment";
                break;
            case 3:
                to = MineFragment.getInstance();
                tag = "mineFragment";
                break;
            default:
                to = Main2Fragment.getInstance();
                tag = "main2Fragment";
                break;
        }
        FragmentUtil.replaceFragment(((FragmentActivity) context).getSupportFragmentManager(), from, to, tag, R.id.framelayout);
        // current and index are updated only after the swap, so the next tap replaces this
        // fragment.
        current = to;
        select(i);
    }

    /**
     * 选中第i个按钮
     */
    private void select(int i) {
        // Only tab i gets COLOR_SELECTED, and every other tab is reset to COLOR_NORMAL.
        index = i;
        for (int j = 0; j < buttons.size(); j++) {
            buttons.get(j).setTextColor(j == i ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
