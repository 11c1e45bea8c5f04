package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.TastyAdapter;
import com.ixlelia.xiangqifood.entity.TastyData;
import com.ixlelia.xiangqifood.ui.fragment.EnterpriseInfoFragment;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;

/**
 * this$1 is the response handler, not the activity, so the activity is reached as this$1.this$0.
 */
class TastyActivity$4$1 implements TastyAdapter.OnRecyclerViewItemClickListener {
    TastyActivity$4 this$1;

    static {
        fixHelper.fixfunc(new int[]{5273, 5274});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TastyActivity$4$1(TastyActivity$4 owner) {
        this.this$1 = owner;
    }

    @Override
    public void onItemClick(View view, Object data) {
        Bundle bundle = new Bundle();
        bundle.putString("WEB", EnterpriseInfoFragment.TAG);
        bundle.putSerializable("INFOURL", (TastyData.DeliciousBean) data);
        ActivityJump.BundleJump(this$1.this$0, WebViewActivity.class, bundle);
    }
}
