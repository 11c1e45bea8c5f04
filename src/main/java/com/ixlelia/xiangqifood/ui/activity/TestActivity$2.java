package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler that acts on the activity held in this$0.
 */
class TestActivity$2 implements View.OnClickListener {
    TestActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8236, 8237});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TestActivity$2(TestActivity owner) {
        this.this$0 = owner;
    }

    @Override
    public native void onClick(View v);
}
