/*
 * Handles each application-list reply for VerifyFragment. On success it stops both indicators and
 * parses the body into EnterInfoData. On page 1 it sets a new EnterInfoAdapter on the
 * RecyclerView, and on later pages it appends to the adapter already there. On failure it stops
 * the indicators and steps back a load-more page.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.EnterInfoAdapter;
import com.ixlelia.xiangqifood.entity.EnterInfoData;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

class VerifyResponseHandler extends BaseResponseNoAlertDialogHandler
{static{fixHelper.fixfunc(new int[]{3785, 3786, 3787});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
}
        VerifyFragment fragment;
        VerifyResponseHandler(VerifyFragment verifyFragment) {
            this.fragment = verifyFragment;
        }
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            // Stopped before parsing, so the indicators stop even if parsing throws.
            VerifyFragment.getSwipeRefreshLayout(fragment).setRefreshing(false);
            VerifyFragment.getSwipeRefreshLayout(fragment).setLoading(false);
            EnterInfoData enterInfoData = JSON.parseObject(responseBody, EnterInfoData.class);
            // Later pages expect the RecyclerView to hold an EnterInfoAdapter from an earlier
            // page-1 reply, since the adapter is read back from the view and cast.
            if (VerifyFragment.getPage(fragment) == 1) {
                VerifyFragment.getRecyclerView(fragment).setAdapter(new EnterInfoAdapter(enterInfoData.getEnterpriseInformation()));
            } else {
                ((EnterInfoAdapter) VerifyFragment.getRecyclerView(fragment).getAdapter()).add(enterInfoData.getEnterpriseInformation());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            VerifyFragment.getSwipeRefreshLayout(fragment).setRefreshing(false);
            VerifyFragment.getSwipeRefreshLayout(fragment).setLoading(false);
            // For example, page 3 fails and page returns to 2, so the next load-more asks for 3
            // again; page 1 stays as it is.
            if (VerifyFragment.getPage(fragment) != 1) {
                VerifyFragment.decrementPage(fragment);
            }
        }

}
