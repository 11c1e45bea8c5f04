/*
 * Handles taps on RepairPostActivity's returns button by checking returns, unchecking exchange and
 * setting repair_type to "1", so the type sent on submit matches the checked button; it reaches
 * the activity's private fields through the static accessors.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class RepairPostReturnsClickListener implements View.OnClickListener {
    RepairPostActivity activity;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{3320, 3321});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    RepairPostReturnsClickListener(RepairPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RepairPostActivity.getReturns(activity).setChecked(true);
        RepairPostActivity.getExchange(activity).setChecked(false);
        RepairPostActivity.setRepair_type(activity, "1");
    }
}
