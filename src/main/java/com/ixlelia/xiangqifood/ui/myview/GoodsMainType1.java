/*
 * Goods tile with an image, a name line and an info line, inflated from layout_goods_main_type1.
 * Its setters forward text, colour, gravity, size and image straight to those child views.
 * MiddleBar finds five of these in its own layout and fills them in.
 */
package com.ixlelia.xiangqifood.ui.myview;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.ui.activity.MainActivity;

public class GoodsMainType1 extends LinearLayout {

    private int index;
    private MainActivity activity;
    private android.view.ViewGroup view;

    /**
     * Skips init, so on an instance built this way the getter returns null and every setter throws
     * NullPointerException.
     */
    public GoodsMainType1(Context context) {
        super(context);
    }

    public GoodsMainType1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    // Binds the native method bodies by their ids
    static {
        fixHelper.fixfunc(new int[]{5479,5480,5481,5482,5483,5484,5485,5486,5487,5488,5489,5490,5491,5492,5493});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }
    /**
     * The two- and three-argument constructors call init; the one-argument constructor leaves the
     * child views and context unset.
     */
    public GoodsMainType1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }
    public static GoodsMainType1 goodsMainType1;
    private ImageView goodsImg;

    private TextView goodsName;
    private TextView goodsInfo;
    private Context context;

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        setOrientation(VERTICAL);
        // With attachToRoot true, inflate adds the layout's children to this view and returns this
        // view, so view refers to the tile itself.
        view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_goods_main_type1, this, true);
        goodsImg = (ImageView) findViewById(R.id.goods_img);
        goodsName = (TextView) findViewById(R.id.goods_name);
        goodsInfo = (TextView) findViewById(R.id.goods_info);
    }

    /**
     * MiddleBar passes this ImageView to GlideUtil to load a remote image into it.
     */
    public ImageView getGoodsImg() {
        return goodsImg;
    }

    /**
     * Sets the gravity of the whole tile, which places its children inside it; the name and info
     * gravity setters only align text within one TextView.
     */
    public void setGoodsGravity(int gravity) {
        setGravity(gravity);
    }

    public void setGoodsImg(int resId) {
        goodsImg.setImageResource(resId);
    }

    public void setGoodsInfo(String info) {
        goodsInfo.setText(info);
    }

    public void setGoodsInfoColor(int color) {
        goodsInfo.setTextColor(color);
    }

    public void setGoodsInfoGravity(int gravity) {
        goodsInfo.setGravity(gravity);
    }

    /**
     * The int is widened to float, and TextView.setTextSize(float) reads it as scaled pixels (sp).
     */
    public void setGoodsInfoTextSize(int size) {
        goodsInfo.setTextSize(size);
    }

    public void setGoodsName(String name) {
        goodsName.setText(name);
    }

    public void setGoodsNameColor(int color) {
        goodsName.setTextColor(color);
    }

    public void setGoodsNameGravity(int gravity) {
        goodsName.setGravity(gravity);
    }

    public void setGoodsNameTextSize(int size) {
        goodsName.setTextSize(size);
    }

}
