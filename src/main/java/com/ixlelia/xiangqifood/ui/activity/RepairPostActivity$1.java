package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener attached to the exchange radio button in onCreate.
 */
class RepairPostActivity$1 implements View.OnClickListener {
    RepairPostActivity this$0;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{3177, 3178});
        // Build.VERSION.SDK_INT is at least 1 on any device, so this branch never runs.
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    RepairPostActivity$1(RepairPostActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        RepairPostActivity.access$000(this$0).setChecked(true);
        RepairPostActivity.access$100(this$0).setChecked(false);
        RepairPostActivity.access$202(this$0, "0");
    }
}
