/*
 * Opens a web page for a tapped item in the Tasty list. onItemClick puts
 * EnterpriseInfoFragment.TAG under the WEB key and the tapped item, as a serializable
 * TastyData.DeliciousBean, under INFOURL. It then hands the bundle and WebViewActivity to
 * ActivityJump.BundleJump, starting from the activity held by the response handler.
 */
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
 * handler is the response handler, not the activity, so the activity is reached as handler.activity.
 */
class TastyListItemClickListener implements TastyAdapter.OnRecyclerViewItemClickListener {
    TastyListResponseHandler handler;

    static {
        fixHelper.fixfunc(new int[]{5273, 5274});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TastyListItemClickListener(TastyListResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(View view, Object data) {
        Bundle bundle = new Bundle();
        bundle.putString("WEB", EnterpriseInfoFragment.TAG);
        // The adapter has to pass a TastyData.DeliciousBean; any other type throws
        // ClassCastException at this cast.
        bundle.putSerializable("INFOURL", (TastyData.DeliciousBean) data);
        ActivityJump.BundleJump(handler.activity, WebViewActivity.class, bundle);
    }
}
