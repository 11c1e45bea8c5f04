package com.ixlelia.xiangqifood.ui.activity.code;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.BaseActivity;

/**
 * SDK_INT is at least 1 on every device, so this branch never runs.
 */
public class CodeActivity extends BaseActivity {

    static {
        fixHelper.fixfunc(new int[]{3732, 1});
        // SDK_INT is never zero or below on a device, so this statement is never executed.
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }
}
