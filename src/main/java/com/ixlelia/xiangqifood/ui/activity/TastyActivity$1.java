package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler that holds its activity in this$0 for onClick to use.
 */
class TastyActivity$1 implements View.OnClickListener {
    TastyActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{6287, 6288});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TastyActivity$1(TastyActivity owner) {
        this.this$0 = owner;
    }

    @Override
    public void onClick(View v) {
        this$0.finish();
    }
}
