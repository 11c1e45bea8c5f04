package com.ixlelia.xiangqifood.ui.myview;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.entity.MainData;

import java.util.ArrayList;
import java.util.List;

public class MiddleBar extends LinearLayout {
    private Context context;
    private View view;

    public MiddleBar(Context context) {
        super(context);
    }

    public MiddleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Binds the native method bodies by their ids
    static {
        fixHelper.fixfunc(new int[]{3140,3141,3142,3143,3144});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Package-private, so other classes in this package can reach the private list. It returns the
     * field itself, not a copy, so changes made through it show in this bar.
     */
    static List<MainData.FivegoodsBean> fivegoodsBeanListOf(MiddleBar middleBar) {
        return middleBar.fivegoodsBeanList;
    }

    /**
     * Same access path for the private context field.
     */
    static Context contextOf(MiddleBar middleBar) {
        return middleBar.context;
    }

    /**
     * Only this constructor runs init.
     */
    public MiddleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private GoodsMainType1 goods_1;
    private GoodsMainType1 goods_2;
    private GoodsMainType1 goods_3;
    private GoodsMainType1 goods_4;
    private GoodsMainType1 goods_5;

    private List<GoodsMainType1> goodsMainType1List = new ArrayList<>();
    /**
     * Both lists start empty, never null, when the bar is built.
     */
    private List<MainData.FivegoodsBean>  fivegoodsBeanList = new ArrayList<>();

    private native void init(Context context, AttributeSet attrs);

    private native void initData();

}
