package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.TastyAdapter;
import com.ixlelia.xiangqifood.entity.TastyData;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

/**
 * TastyItemClickListener holds an instance of this class, so this fragment field is that
 * listener's only route to TastyFragment.
 */
class TastyResponseHandler extends BaseResponseNoAlertDialogHandler
{static{fixHelper.fixfunc(new int[]{7575, 7576, 7577});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
}
        TastyFragment fragment;
        TastyResponseHandler(TastyFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            TastyFragment.access$200(fragment).setRefreshing(false);
            TastyFragment.access$200(fragment).setLoading(false);
            TastyData tastyData = JSON.parseObject(responseBody, TastyData.class);
            if (TastyFragment.access$000(fragment) == 1) {
                TastyFragment.access$302(fragment, new TastyAdapter(tastyData.getDelicious()));
            } else {
                TastyFragment.access$300(fragment).add(tastyData.getDelicious());
            }
            TastyFragment.access$400(fragment).setAdapter(TastyFragment.access$300(fragment));
            TastyFragment.access$300(fragment).setOnItemClickListener(new TastyItemClickListener(this));
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            TastyFragment.access$200(fragment).setRefreshing(false);
            TastyFragment.access$200(fragment).setLoading(false);
            if (TastyFragment.access$000(fragment) != 1) {
                TastyFragment.access$010(fragment);
            }
        }

}
