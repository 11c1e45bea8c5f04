/*
 * Handles the reply to RepairPostActivity's addRefund.do submission: the raw body is parsed as a
 * ReturnBean, its errMsg is shown as an error toast and the screen is closed.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.alibaba.fastjson.JSON;
import com.ixlelia.xiangqifood.entity.ReturnBean;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

class RepairPostResponseHandler implements BaseResponseNoAlertDialogHandler.ResponseHandler {
    RepairPostActivity activity;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{3244, 3245});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    RepairPostResponseHandler(RepairPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
        // fastjson parses the bytes straight into ReturnBean; whatever the status code, the
        // server's errMsg is the message the user sees, and the activity finishes right after it.
        ReturnBean returnBean = JSON.parseObject(responseBody, ReturnBean.class);
        ToastUtil.showErrorToast(activity.context, returnBean.getErrMsg());
        activity.finish();
    }
}
