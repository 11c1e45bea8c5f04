/*
 * Strip of five buttons (three TextViews, two ImageViews) inflated from the same
 * layout_goods_main_type as GoodsMainType2. Each click stores the clicked button's position in
 * index, and nothing else.
 */
package com.ixlelia.xiangqifood.ui.myview;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Collections;

public class GoodsMainType3 extends LinearLayout implements View.OnClickListener {
    public static GoodsMainType3 titleBar;
    private int index;
    private MainActivity activity;
    private Context context;
    /**
     * Created with the field, before the constructor body, so the two-argument constructor can
     * fill it.
     */
    private ArrayList<View> buttons = new ArrayList<View>();

    /**
     * No layout and no listeners: buttons stays empty on an instance built this way.
     */
    public GoodsMainType3(Context context) {
        super(context);
    }

    public GoodsMainType3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_goods_main_type, this, true);
        button1 = (TextView) findViewById(R.id.button1);
        button2 = (TextView) findViewById(R.id.button2);
        button3 = (TextView) findViewById(R.id.button3);
        button4 = (ImageView) findViewById(R.id.button4);
        button5 = (ImageView) findViewById(R.id.button5);
        // Order decides each position: button1 → 0, button2 → 1, up to button5 → 4.
        Collections.addAll(buttons, button1, button2, button3, button4, button5);
        for (View button : buttons) {
            button.setOnClickListener(this);
        }
    }
    // Binds the native method bodies by their ids
    static {
        fixHelper.fixfunc(new int[]{6510,6511,6512});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }
    private TextView button1;
    private TextView button2;
    private TextView button3;
    private ImageView button4;
    private ImageView button5;

    /**
     * Views compare by identity here, so the result is the clicked button's slot 0–4, or -1 for
     * any other view.
     */
    @Override
    public void onClick(View v) {
        // 记下点的是第几个按钮
        index = buttons.indexOf(v);
    }
}
