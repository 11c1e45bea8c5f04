package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.TastyAdapter;
import com.ixlelia.xiangqifood.entity.TastyData;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Response handler for a TastyActivity request. onSuccess gets the raw body bytes; onFailure gets
 * the status code and the Throwable that ended the request.
 */
class TastyActivity$4 extends BaseResponseNoAlertDialogHandler {
    TastyActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{6029, 6030, 6031});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TastyActivity$4(TastyActivity owner) {
        this.this$0 = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response_byte) {
        super.onSuccess(statusCode, headers, response_byte);
        TastyActivity.access$200(this$0).setRefreshing(false);
        TastyActivity.access$200(this$0).setLoading(false);
        TastyData tastyData = JSON.parseObject(response_byte, TastyData.class);
        // 第一页(或第一页没拿到时)新建列表, 之后的页加到列表末尾(不重设adapter, 列表不跳回顶部)
        if (TastyActivity.access$000(this$0) == 1 || TastyActivity.access$300(this$0) == null) {
            TastyActivity.access$302(this$0, new TastyAdapter(tastyData.getDelicious()));
            TastyActivity.access$400(this$0).setAdapter(TastyActivity.access$300(this$0));
        } else {
            TastyActivity.access$300(this$0).add(tastyData.getDelicious());
        }
        TastyActivity.access$300(this$0).setOnItemClickListener(new TastyActivity$4$1(this));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
        super.onFailure(statusCode, headers, errorResponse, e);
        TastyActivity.access$200(this$0).setRefreshing(false);
        TastyActivity.access$200(this$0).setLoading(false);
        if (TastyActivity.access$000(this$0) != 1) {
            TastyActivity.access$010(this$0);
        }
    }
}
