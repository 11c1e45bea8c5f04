package com.ixlelia.xiangqifood.ui.myview;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.activity.MainActivity;

/**
 * Item view with an image, a name and an info line, each styled through its own setters.
 */
public class GoodsMainType1 extends LinearLayout {

    private int index;
    private MainActivity activity;
    private android.view.ViewGroup view;

    public GoodsMainType1(Context context) {
        super(context);
    }

    public GoodsMainType1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Binds the native method bodies by their ids
    static {
        // Runs once when the class is initialized, before any constructor or native method of this
        // class can run.
        fixHelper.fixfunc(new int[]{5479,5480,5481,5482,5483,5484,5485,5486,5487,5488,5489,5490,5491,5492,5493});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }
    /**
     * Only this constructor calls init; the one- and two-argument constructors leave the child
     * views and context unset.
     */
    public GoodsMainType1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }
    /**
     * Static, so it keeps the last stored instance, or null before one is set.
     */
    public static GoodsMainType1 goodsMainType1;
    private ImageView goodsImg;

    private TextView goodsName;
    private TextView goodsInfo;
    private Context context;

    private native void init(Context context, AttributeSet attrs);

    public native ImageView getGoodsImg();

    public native void setGoodsGravity(int gravity);

    public native void setGoodsImg(int resId);

    public native void setGoodsInfo(String info);

    public native void setGoodsInfoColor(int color);

    public native void setGoodsInfoGravity(int gravity);

    public native void setGoodsInfoTextSize(int size);

    public native void setGoodsName(String name);

    public native void setGoodsNameColor(int color);

    public native void setGoodsNameGravity(int gravity);

    public native void setGoodsNameTextSize(int size);

}
