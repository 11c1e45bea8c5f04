/*
 * Handles the server's answer to a cancel-order request sent from OrderInfoActivity. It parses the
 * body as a ReturnBean, shows its errMsg as an error toast, then posts Refresh and closes the
 * activity it was built with.
 */
package com.ixlelia.xiangqifood.ui.activity;

import com.alibaba.fastjson.JSON;
import com.ixlelia.xiangqifood.entity.Refresh;
import com.ixlelia.xiangqifood.entity.ReturnBean;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;

import cz.msebera.android.httpclient.Header;

import org.greenrobot.eventbus.EventBus;

class CancelOrderResponseHandler implements BaseResponseNoAlertDialogHandler.ResponseHandler {

    final OrderInfoActivity activity;

    CancelOrderResponseHandler (OrderInfoActivity orderInfoActivity){
        this.activity = orderInfoActivity;
    }
    @Override
    public void doSomeThing(int i, Header[] headers, byte[] bytes) {
        // A body that fastjson cannot parse throws here, so none of the steps below run.
        ReturnBean returnBean = JSON.parseObject(bytes, ReturnBean.class);
        ToastUtil.showErrorToast(activity.context, returnBean.getErrMsg());
        // The lists reload and the activity closes once the server accepted the cancel.
        EventBus.getDefault().post(new Refresh());
        activity.finish();
    }
}
