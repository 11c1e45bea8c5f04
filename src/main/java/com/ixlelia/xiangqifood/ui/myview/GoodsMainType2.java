package com.ixlelia.xiangqifood.ui.myview;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.activity.MainActivity;

import java.util.ArrayList;

/**
 * The view is its own click listener, and the buttons list starts empty in every constructor,
 * since field initializers run after super().
 */
public class GoodsMainType2 extends LinearLayout implements View.OnClickListener {
    /**
     * Holds a GoodsMainType2 instance. Static, so it keeps the last one stored, or null before
     * that.
     */
    public static GoodsMainType2 titleBar;
    private int index;
    private MainActivity activity;
    private Context context;
    private ArrayList<View> buttons = new ArrayList<View>();

    public GoodsMainType2(Context context) {
        super(context);
    }

    public GoodsMainType2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    // Binds the native method bodies by their ids
    static {
        fixHelper.fixfunc(new int[]{5419,5420,5421});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }
    private TextView button1;
    private TextView button2;
    private TextView button3;
    private ImageView button4;
    private ImageView button5;

    @Override
    public void onClick(View v) {
        // 记下点的是第几个按钮
        index = buttons.indexOf(v);
    }
}
