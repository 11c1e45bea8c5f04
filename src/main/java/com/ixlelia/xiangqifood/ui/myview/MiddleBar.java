/*
 * Home-page strip that shows up to five featured goods, each in a GoodsMainType1 tile found in
 * layout_middle_bar. During construction it copies the goods list from the MainData singleton,
 * writes name, price and image into the tiles in order, and gives each filled tile a
 * MiddleBarClickListener holding its position. The listener reads the list and context back
 * through the two static accessors, so the list must keep the order in which the tiles were
 * filled.
 */
package com.ixlelia.xiangqifood.ui.myview;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.MainData;
import com.ixlelia.xiangqifood.util.imageutil.GlideUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MiddleBar extends LinearLayout {
    private Context context;
    private View view;

    /**
     * Skips init: no layout, no tiles and no goods data are loaded.
     */
    public MiddleBar(Context context) {
        super(context);
    }

    public MiddleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    // Binds the native method bodies by their ids
    static {
        fixHelper.fixfunc(new int[]{3140,3141,3142,3143,3144});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Package-level accessors that let the separate listener class read these private fields.
     */
    static List<MainData.FivegoodsBean> fivegoodsBeanListOf(MiddleBar middleBar) {
        return middleBar.fivegoodsBeanList;
    }

    static Context contextOf(MiddleBar middleBar) {
        return middleBar.context;
    }

    /**
     * This constructor and the two-argument one (layout inflation) run init.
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
    private List<MainData.FivegoodsBean>  fivegoodsBeanList = new ArrayList<>();

    /**
     * Tiles are filled only here, during construction; data that reaches MainData afterwards is
     * not shown.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.layout_middle_bar, this, true);
        goods_1 = (GoodsMainType1) findViewById(R.id.goods_1);
        goods_2 = (GoodsMainType1) findViewById(R.id.goods_2);
        goods_3 = (GoodsMainType1) findViewById(R.id.goods_3);
        goods_4 = (GoodsMainType1) findViewById(R.id.goods_4);
        goods_5 = (GoodsMainType1) findViewById(R.id.goods_5);
        Collections.addAll(goodsMainType1List, goods_1, goods_2, goods_3, goods_4, goods_5);
        initData();
    }

    // 首页的五个商品
    private void initData() {
        // With no goods data, the tiles keep their layout defaults and get no click listener.
        if (MainData.getInstance().getFivegoods() == null) {
            return;
        }
        fivegoodsBeanList.addAll(MainData.getInstance().getFivegoods());
        // Bounded by both sizes: with 3 goods only tiles 0–2 are filled, and with 7 goods only the
        // first 5 are shown.
        for (int i = 0; i < fivegoodsBeanList.size() && i < goodsMainType1List.size(); i++) {
            GoodsMainType1 goods = goodsMainType1List.get(i);
            goods.setGoodsName(fivegoodsBeanList.get(i).getGoods_name());
            // The price string is shown as given after the ¥ sign, e.g. "¥12.5".
            goods.setGoodsInfo("¥" + fivegoodsBeanList.get(i).getPrice());
            GlideUtil.GlideLoader(context, goods.getGoodsImg(), fivegoodsBeanList.get(i).getImgurl());
            // Position i ties a click on this tile to fivegoodsBeanList.get(i), whose goods id is
            // sent to GoodsInfoWebActivity.
            goods.setOnClickListener(new MiddleBarClickListener(this, i));
        }
    }

}
