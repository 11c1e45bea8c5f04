package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.ali.fixHelper;

/**
 * Click handler whose outer object is the TestActivity$1 listener. The activity is reached as
 * this$1.this$0.
 */
class TestActivity$1$1 implements View.OnClickListener {
    TestActivity$1 this$1;

    static {
        fixHelper.fixfunc(new int[]{5147, 5148});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TestActivity$1$1(TestActivity$1 owner) {
        this.this$1 = owner;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(this$1.this$0, TestActivity.access$000(this$1.this$0).getText(), Toast.LENGTH_SHORT).show();
    }
}
