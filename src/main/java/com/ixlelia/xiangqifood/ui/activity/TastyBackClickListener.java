/*
 * Back-button handler for TastyActivity. A click finishes the activity passed to the constructor,
 * which closes the screen and does nothing else.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler that holds its activity for onClick to use.
 */
class TastyBackClickListener implements View.OnClickListener {
    TastyActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6287, 6288});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TastyBackClickListener(TastyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
