package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.SerachAdapter;
import com.ixlelia.xiangqifood.entity.SerachData;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Search response handler. Unlike the ResponseHandler helpers, it extends
 * BaseResponseNoAlertDialogHandler and overrides both onSuccess and onFailure.
 */
class SerachActivity$4 extends BaseResponseNoAlertDialogHandler {
    SerachActivity this$0;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{6762, 6763, 6764});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    SerachActivity$4(SerachActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        SerachActivity.access$200(this$0).setRefreshing(false);
        SerachActivity.access$200(this$0).setLoading(false);
        if (SerachActivity.access$100(this$0) != 1) {
            SerachActivity.access$110(this$0);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        SerachActivity.access$200(this$0).setRefreshing(false);
        SerachActivity.access$200(this$0).setLoading(false);
        SerachData serachData = JSON.parseObject(responseBody, SerachData.class);
        if (SerachActivity.access$100(this$0) == 1) {
            SerachActivity.access$302(this$0, new SerachAdapter(serachData.getGoods_list()));
            SerachActivity.access$400(this$0).setAdapter(SerachActivity.access$300(this$0));
            SerachActivity.access$300(this$0).setOnItemClickListener(new SerachActivity$4$1(this));
        } else {
            SerachActivity.access$300(this$0).add(serachData.getGoods_list());
        }
    }
}
