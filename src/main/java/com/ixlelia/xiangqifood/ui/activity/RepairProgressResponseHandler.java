/*
 * Fills RepairProgressActivity from the refund detail reply. fastjson parses the body into
 * RepairData, and its RefundBean supplies the goods image, name, count, comment and type label. A
 * new RepairProgressAdapter built from the refund's progress entries is stored on the activity and
 * set on its RecyclerView.
 */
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
class RepairProgressResponseHandler implements BaseResponseNoAlertDialogHandler.ResponseHandler {
    RepairProgressActivity activity;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{3707, 3708});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    RepairProgressResponseHandler(RepairProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
        RepairData repairData = JSON.parseObject(responseBody, RepairData.class);
        RepairData.RefundBean refund = repairData.getRefund();
        GlideUtil.GlideLoader(activity.context, RepairProgressActivity.getGoods_img(activity), refund.getImgurl());
        RepairProgressActivity.getGoods_name(activity).setText(refund.getGoods_name());
        RepairProgressActivity.getGoods_num(activity).setText(refund.getGoodsnum());
        RepairProgressActivity.getRepair_info(activity).setText(refund.getComment_values());
        // "0" shows 换货 and any other value, null included, shows 退货, because "0".equals is
        // null-safe. This matches the exchange button, which sets "0", and the returns button,
        // which sets "1".
        RepairProgressActivity.getRepair_type(activity).setText("0".equals(refund.getRepair_type()) ? "换货" : "退货");
        // Each reply builds a fresh adapter and stores it first; the next line reads it back
        // through the getter and sets it on the RecyclerView.
        RepairProgressActivity.setProgressAdapter(activity, new RepairProgressAdapter(refund.getProgress()));
        RepairProgressActivity.getRecyclerView(activity).setAdapter(RepairProgressActivity.getProgressAdapter(activity));
    }
}
