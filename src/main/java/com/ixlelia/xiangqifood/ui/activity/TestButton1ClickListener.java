/*
 * Test-screen click handler. A click looks up the view with id button3, stores it through
 * TestActivity.setButton3 and gives it a TestButton3ClickListener. That listener reaches the
 * activity through this listener's activity field.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;
import android.widget.Button;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.R;

/**
 * Click handler that acts on the activity it holds.
 */
class TestButton1ClickListener implements View.OnClickListener {
    TestActivity activity;

    static {
        fixHelper.fixfunc(new int[]{8170, 8171});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TestButton1ClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 按钮3 找到后才响应点击
        TestActivity.setButton3(activity, (Button) activity.findViewById(R.id.button3));
        // Each click on this handler's view attaches a fresh listener to button 3.
        TestActivity.getButton3(activity).setOnClickListener(new TestButton3ClickListener(this));
    }
}
