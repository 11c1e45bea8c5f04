package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;
import android.widget.Button;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.R;

/**
 * Click handler that acts on the activity held in this$0.
 */
class TestActivity$1 implements View.OnClickListener {
    TestActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8170, 8171});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TestActivity$1(TestActivity owner) {
        this.this$0 = owner;
    }

    @Override
    public void onClick(View v) {
        // 按钮3 找到后才响应点击
        TestActivity.access$002(this$0, (Button) this$0.findViewById(R.id.button3));
        TestActivity.access$000(this$0).setOnClickListener(new TestActivity$1$1(this));
    }
}
