/*
 * Handles taps on RepairPostActivity's exchange button by checking exchange, unchecking returns
 * and setting repair_type to "0", so the type sent on submit matches the checked button; it
 * reaches the activity's private fields through the static accessors.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class RepairPostExchangeClickListener implements View.OnClickListener {
    RepairPostActivity activity;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{3177, 3178});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    RepairPostExchangeClickListener(RepairPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RepairPostActivity.getExchange(activity).setChecked(true);
        RepairPostActivity.getReturns(activity).setChecked(false);
        RepairPostActivity.setRepair_type(activity, "0");
    }
}
