/*
 * Shows a short toast with the current text of button 3. The button is read through
 * TestActivity.getButton3 on every click. The activity comes from the TestButton1ClickListener
 * that created this handler, which stored the button before attaching this handler to it.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.ali.fixHelper;

/**
 * Click handler whose outer object is TestButton1ClickListener. The activity is reached as
 * listener.activity.
 */
class TestButton3ClickListener implements View.OnClickListener {
    TestButton1ClickListener listener;

    static {
        fixHelper.fixfunc(new int[]{5147, 5148});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TestButton3ClickListener(TestButton1ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(listener.activity, TestActivity.getButton3(listener.activity).getText(), Toast.LENGTH_SHORT).show();
    }
}
