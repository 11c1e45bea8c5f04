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
import com.ixlelia.xiangqifood.ui.BaseActivity;

import java.util.ArrayList;

/**
 * Title bar reached through a static field; the bar is its own click listener for its buttons.
 */
public class TitleBar extends LinearLayout implements View.OnClickListener {

    public TitleBar(Context context) {
        super(context);
    }
    private Context context;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Binds the native method bodies by their ids
    static {
        fixHelper.fixfunc(new int[]{6289,6290,6291,6292,6293,6294,6295,6296,6297,6298,6299,6300,6301,6302,6303,6304,6305,6306,6307,6308,6309,6310,6311,6312,6313,6314,6315,6316,6317,6318});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }
    /**
     * Holds one bar at a time: setTitleBar replaces it, and getTitleBar returns null before the
     * first set.
     */
    public static TitleBar titleBar;
    private int index;
    /**
     * Starts empty in every constructor; setButtons can replace the whole list.
     */
    private ArrayList<View> buttons = new ArrayList<View>();
    private BaseActivity activity;
    /**
     * title_name and city_name stay null and the four flags stay false until set, since no
     * constructor assigns them.
     */
    private String title_name;
    private String city_name;
    private boolean back_isShow;
    private boolean city_isShow;
    private boolean arrow_isShow;
    private boolean right_name_isShow;
    private TextView button1;
    private TextView button2;
    private TextView button3;
    private ImageView button4;
    private ImageView button5;
    private TextView button6;

    public static TitleBar getTitleBar() {
        return titleBar;
    }

    public static void setTitleBar(TitleBar titleBar) {
        TitleBar.titleBar = titleBar;
    }

    public native BaseActivity getActivity();

    public native TextView getButton1();

    public native TextView getButton2();

    public native TextView getButton3();

    public native ImageView getButton4();

    public native ImageView getButton5();

    public native ArrayList<View> getButtons();

    public native String getCity_name();

    public native int getIndex();

    public native String getTitle_name();

    public native boolean isArrow_isShow();

    public native boolean isBack_isShow();

    public native boolean isCity_isShow();

    @Override
    public native void onClick(View v);

    public native void setActivity(BaseActivity activity);

    public native void setArrow_isShow(boolean arrow_isShow);

    public native void setBack_isShow(boolean back_isShow);

    public native void setButton1(TextView button1);

    public native void setButton2(TextView button2);

    public native void setButton3(TextView button3);

    public native void setButton4(ImageView button4);

    public native void setButton5(ImageView button5);

    public native void setButtons(ArrayList<View> buttons);

    public native void setCity_isShow(boolean city_isShow);

    public native void setCity_name(String city_name);

    /**
     * Fills the private context field, which neither constructor assigns; they only pass the
     * context to the superclass.
     */
    public native void setContext(Context context);

    public native void setIndex(int index);

    public native void setTitle_name(String title_name);
}
