/*
 * Item click handler for the food list that opens WebViewActivity for the clicked entry. It holds
 * the response handler that created it and reaches the fragment through handler.fragment for the
 * activity context.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.TastyAdapter;
import com.ixlelia.xiangqifood.entity.TastyData;
import com.ixlelia.xiangqifood.ui.activity.WebViewActivity;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;

class TastyItemClickListener implements TastyAdapter.OnRecyclerViewItemClickListener
{static{fixHelper.fixfunc(new int[]{5277, 5278});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
}

        TastyResponseHandler handler;

        TastyItemClickListener(TastyResponseHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onItemClick(View view, Object data) {
            Bundle bundle = new Bundle();
            bundle.putString("WEB", EnterpriseInfoFragment.TAG);
            // data must be a TastyData.DeliciousBean, because the cast throws otherwise. The bean
            // goes in as Serializable under INFOURL, and WEB carries EnterpriseInfoFragment.TAG.
            bundle.putSerializable("INFOURL", (TastyData.DeliciousBean) data);
            ActivityJump.BundleJump(handler.fragment.getActivity(), WebViewActivity.class, bundle);
        }
}
