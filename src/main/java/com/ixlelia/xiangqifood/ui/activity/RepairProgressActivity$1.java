package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.alibaba.fastjson.JSON;
import com.ixlelia.xiangqifood.adapter.RepairProgressAdapter;
import com.ixlelia.xiangqifood.entity.RepairData;
import com.ixlelia.xiangqifood.util.imageutil.GlideUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Response handler belonging to RepairProgressActivity. The activity's private views are reachable
 * from here only through its static access methods.
 */
class RepairProgressActivity$1 implements BaseResponseNoAlertDialogHandler.ResponseHandler {
    RepairProgressActivity this$0;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{3707, 3708});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    RepairProgressActivity$1(RepairProgressActivity activity) {
        this$0 = activity;
    }

    @Override
    public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
        RepairData repairData = JSON.parseObject(responseBody, RepairData.class);
        RepairData.RefundBean refund = repairData.getRefund();
        GlideUtil.GlideLoader(this$0.context, RepairProgressActivity.access$000(this$0), refund.getImgurl());
        RepairProgressActivity.access$100(this$0).setText(refund.getGoods_name());
        RepairProgressActivity.access$200(this$0).setText(refund.getGoodsnum());
        RepairProgressActivity.access$300(this$0).setText(refund.getComment_values());
        RepairProgressActivity.access$400(this$0).setText("0".equals(refund.getRepair_type()) ? "换货" : "退货");
        RepairProgressActivity.access$502(this$0, new RepairProgressAdapter(refund.getProgress()));
        RepairProgressActivity.access$600(this$0).setAdapter(RepairProgressActivity.access$500(this$0));
    }
}
