package com.ixlelia.xiangqifood.ui.myview;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.activity.MainActivity;
import com.readystatesoftware.viewbadger.BadgeView;

import java.util.ArrayList;

/**
 * Order bar with five BadgeView counters and five text buttons; the bar is its own click listener.
 */
public class MineOrderBar extends LinearLayout implements View.OnClickListener {

    public MineOrderBar(Context context) {
        super(context);
    }

    public MineOrderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    // Binds the native method bodies by their ids
    static {
        fixHelper.fixfunc(new int[]{5594,5595,5596,5597,5598,5599,5600,5601,5602,5603,5604});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }
    /**
     * Static, so it keeps the last stored bar, or null before one is set.
     */
    public static MineOrderBar bottomBar;
    private MainActivity activity;
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * Starts empty in every constructor, since field initializers run after the super call.
     */
    private ArrayList<TextView> buttons = new ArrayList<TextView>();
    private TextView button1;
    private TextView button2;
    private TextView button3;
    private TextView button4;
    private TextView all_order;
    private TextView button5;
    private BadgeView badge1;
    private BadgeView badge2;
    private BadgeView badge3;
    private BadgeView badge4;
    private BadgeView badge5;

    public native void hideBadger();

    @Override
    public native void onClick(View v);

    /**
     * Each count setter takes the count as a String, so callers pass text, not an int.
     */
    public native void setNoAssesscount(String count);

    public native void setNoPaycount(String count);

    public native void setNoRecivecount(String count);

    public native void setNoSendcount(String count);

    public native void setRefundcount(String count);

    public native void showBadger(String count);

    public native void toMain();

}
