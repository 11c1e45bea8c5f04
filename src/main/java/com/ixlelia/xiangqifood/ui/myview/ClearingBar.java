package com.ixlelia.xiangqifood.ui.myview;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.thirdadapter.CartAdapter;
import com.ixlelia.xiangqifood.ui.BaseActivity;

import java.math.BigDecimal;

/**
 * Bar tied to a CartAdapter through setCartAdapter; it is its own click listener and its own
 * check-change listener.
 */
public class ClearingBar extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    private TextView sum;
    private CheckBox checkBox_all;
    private Context context;
    private CartAdapter cartAdapter;
    private LinearLayout go_cliearing;
    /**
     * BigDecimal keeps decimal sums exact: 0.1 plus 0.2 gives 0.3, where double arithmetic gives
     * 0.30000000000000004.
     */
    BigDecimal by;
    public ClearingBar(Context context) {
        super(context);
    }

    public ClearingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    // Binds the native method bodies by their ids
    static {
        fixHelper.fixfunc(new int[]{8057,8058,8059,8060,8061,8062,8063,8064});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }
    /**
     * Static, so it outlives any single bar and holds whichever instance was last stored, or null
     * before that.
     */
    public static ClearingBar clearingBar;
    private int index;
    private TextView baoyou;
    private TextView baoyou_num;
    private BaseActivity activity;

    public native void Sum();

    public native void allSelect();

    public native void noSelect();

    @Override
    public native void onCheckedChanged(CompoundButton buttonView, boolean isChecked);

    @Override
    public native void onClick(View v);

    public native void setCartAdapter(CartAdapter cartAdapter);
}
