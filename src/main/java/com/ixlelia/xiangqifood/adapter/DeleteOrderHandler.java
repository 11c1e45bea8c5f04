/*
 * Processes the reply to a delete-order post. The body is parsed into a ReturnBean whose errMsg is
 * toasted, then the order is dropped from the adapter's list and all rows redraw.
 */
package com.ixlelia.xiangqifood.adapter;

import com.alibaba.fastjson.JSON;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.AllOrderData;
import com.ixlelia.xiangqifood.entity.ReturnBean;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;

import cz.msebera.android.httpclient.Header;

class DeleteOrderHandler implements BaseResponseNoAlertDialogHandler.ResponseHandler {

    final DeleteOrderPositiveListener listener;

    DeleteOrderHandler(DeleteOrderPositiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
        ReturnBean returnBean = JSON.parseObject(responseBody, ReturnBean.class);
        ToastUtil.showErrorToast(listener.adapter.context, returnBean.getErrMsg());
        // List.remove(Object) drops the first element equal to the button's tag_data order, and it
        // runs whatever returnBean contains.
        listener.adapter.Orderlist.remove((AllOrderData.OrderlistBean) listener.view.getTag(R.id.tag_data));
        listener.adapter.notifyDataSetChanged();
    }
}
