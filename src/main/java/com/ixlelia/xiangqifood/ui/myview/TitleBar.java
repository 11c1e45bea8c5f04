/*
 * Title bar with a back button, a city label and arrow, a centre title and a right-hand button,
 * inflated from layout_title_bar. init wires clicks for back, city and arrow and sets a starting
 * visibility for each child. The visibility setters then change each child and remember a flag
 * that setLeftButtonVisable consults later. A click finishes the host activity for back, or opens
 * CityActivity with type 0 for city or arrow. The host activity comes from the constructor's
 * context when that is a BaseActivity, or from setActivity.
 */
package com.ixlelia.xiangqifood.ui.myview;

import a.does.not.Exists0;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.activity.CityActivity;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;

import java.util.ArrayList;

public class TitleBar extends LinearLayout implements View.OnClickListener {

    public TitleBar(Context context) {
        super(context);
        init(context);
    }
    private Context context;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    // Binds the native method bodies by their ids
    static {
        fixHelper.fixfunc(new int[]{6289,6290,6291,6292,6293,6294,6295,6296,6297,6298,6299,6300,6301,6302,6303,6304,6305,6306,6307,6308,6309,6310,6311,6312,6313,6314,6315,6316,6317,6318});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }
    /**
     * Static holder shared across instances; in the shown code only setTitleBar assigns it.
     */
    public static TitleBar titleBar;
    /**
     * Position of the last clicked view in buttons, or -1 if it wasn't in the list; setIndex can
     * overwrite it.
     */
    private int index;
    /**
     * init fills it with the clickable views (back, city, arrow), whose position onClick reads;
     * setButtons can replace the whole list.
     */
    private ArrayList<View> buttons = new ArrayList<View>();
    private BaseActivity activity;
    /**
     * title_name and city_name stay null until set. init shows the city and its arrow; back and
     * the right-hand button stay hidden until set.
     */
    private String title_name;
    private String city_name;
    /**
     * Each *_isShow flag holds the last visibility chosen for its child; setLeftButtonVisable
     * reads them so that children switched off stay GONE.
     */
    private boolean back_isShow;
    private boolean city_isShow;
    private boolean arrow_isShow;
    /**
     * True only when the right button was last set to exactly VISIBLE.
     */
    private boolean right_name_isShow;
    private TextView button1;
    private TextView button2;
    private TextView button3;
    private ImageView button4;
    private ImageView button5;
    private TextView button6;

    /**
     * 加载layout_title_bar: 返回(button1)、城市(button2)和箭头(button4)、标题(button3)、右侧按钮(button6)
     */
    private void init(Context context) {
        this.context = context;
        // Only a BaseActivity context is kept as activity; otherwise activity stays null until
        // setActivity is called.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The super constructor has already applied any XML background from attrs, so that one is
        // kept, and solid red is used only when none was given.
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#E53935"));
        }
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        button1 = (TextView) findViewById(R.id.title_bar_back);
        button2 = (TextView) findViewById(R.id.title_bar_city);
        button3 = (TextView) findViewById(R.id.title_bar_title);
        button4 = (ImageView) findViewById(R.id.title_bar_arrow);
        button6 = (TextView) findViewById(R.id.title_bar_right);
        // button3 (title) and button6 (right) are left out, so they get no listener; the order
        // back, city, arrow gives onClick the positions 0, 1, 2.
        buttons.add(button1);
        buttons.add(button2);
        buttons.add(button4);
        for (View button : buttons) {
            button.setOnClickListener(this);
        }
        // These setters must run after findViewById, since each writes straight to its child view.
        setBack_isShow(false);
        setCity_isShow(true);
        setArrow_isShow(true);
        setRightButtonVisable(GONE);
    }

    public static TitleBar getTitleBar() {
        return titleBar;
    }

    public static void setTitleBar(TitleBar titleBar) {
        TitleBar.titleBar = titleBar;
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public TextView getButton1() {
        return button1;
    }

    public TextView getButton2() {
        return button2;
    }

    public TextView getButton3() {
        return button3;
    }

    public ImageView getButton4() {
        return button4;
    }

    public ImageView getButton5() {
        return button5;
    }

    public ArrayList<View> getButtons() {
        return buttons;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle_name() {
        return title_name;
    }

    public boolean isArrow_isShow() {
        return arrow_isShow;
    }

    public boolean isBack_isShow() {
        return back_isShow;
    }

    public boolean isCity_isShow() {
        return city_isShow;
    }

    @Override
    public void onClick(View v) {
        // If setButtons replaced the list, the cases follow the new list's order, so a different
        // order changes which action runs.
        index = buttons.indexOf(v);
        switch (index) {
            case 0:// 返回
                activity.finish();
                break;
            case 1:// 城市及箭头: 打开城市选择, 选中后首页按type 0重新加载
            case 2:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                ActivityJump.BundleJump(context, CityActivity.class, bundle);
                break;
        }
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setArrow_isShow(boolean arrow_isShow) {
        this.arrow_isShow = arrow_isShow;
        button4.setVisibility(arrow_isShow ? VISIBLE : GONE);
    }

    public void setBack_isShow(boolean back_isShow) {
        this.back_isShow = back_isShow;
        button1.setVisibility(back_isShow ? VISIBLE : GONE);
    }

    /**
     * The button setters replace only the field: the old view stays in the layout and in buttons,
     * while later visibility and text setters act on the new view.
     */
    public void setButton1(TextView button1) {
        this.button1 = button1;
    }

    public void setButton2(TextView button2) {
        this.button2 = button2;
    }

    public void setButton3(TextView button3) {
        this.button3 = button3;
    }

    public void setButton4(ImageView button4) {
        this.button4 = button4;
    }

    public void setButton5(ImageView button5) {
        this.button5 = button5;
    }

    /**
     * The new list is used as given and this call sets no listeners, so only views whose listener
     * already points at this bar reach onClick.
     */
    public void setButtons(ArrayList<View> buttons) {
        this.buttons = buttons;
    }

    public void setCity_isShow(boolean city_isShow) {
        this.city_isShow = city_isShow;
        button2.setVisibility(city_isShow ? VISIBLE : GONE);
    }

    /**
     * A null name is passed on to setText, which shows empty text.
     */
    public void setCity_name(String city_name) {
        this.city_name = city_name;
        button2.setText(city_name);
    }

    /**
     * Replaces the context field that init set from the constructor's context.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
        button3.setText(title_name);
    }

    public void setTitle(String title) {
        setTitle_name(title);
    }

    /**
     * 左侧按钮(按各自开关显示着的返回、城市、箭头)的显示方式, View.VISIBLE/INVISIBLE/GONE
     */
    public void setLeftButtonVisable(int visibility) {
        // e.g. with back switched off and city on, INVISIBLE leaves back GONE and makes city
        // INVISIBLE; the flags themselves stay as they were.
        button1.setVisibility(back_isShow ? visibility : GONE);
        button2.setVisibility(city_isShow ? visibility : GONE);
        button4.setVisibility(arrow_isShow ? visibility : GONE);
    }

    /**
     * 右侧按钮的显示方式, View.VISIBLE/INVISIBLE/GONE
     */
    public void setRightButtonVisable(int visibility) {
        // INVISIBLE and GONE both clear the flag; only VISIBLE sets it.
        right_name_isShow = visibility == VISIBLE;
        button6.setVisibility(visibility);
    }
}
