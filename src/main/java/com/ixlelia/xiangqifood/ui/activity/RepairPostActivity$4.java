package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener for every slot view that add_add_pic creates; img1 uses the activity's own
 * onClick.
 */
class RepairPostActivity$4 implements View.OnClickListener {
    RepairPostActivity this$0;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{3417, 3418});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    RepairPostActivity$4(RepairPostActivity activity) {
        this$0 = activity;
    }

    @Override
    public native void onClick(View view);
}
