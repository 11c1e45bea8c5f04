/*
 * Confirms cancelling an order that awaits payment. After the dialog is dismissed, the order id
 * and account id go into RawParams, and the post's reply is passed to a CancelOrderHandler built
 * around this listener.
 */
package com.ixlelia.xiangqifood.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.AllOrderData;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.RawParams;

/**
 * "是" of the cancel dialog: posts cancleOrder.do for the order on the clicked button; CancelOrderHandler reads
 * the adapter and the button.
 */
class CancelOrderPositiveListener implements DialogInterface.OnClickListener {
    OrderAllAdapter adapter;
    View view;

    CancelOrderPositiveListener(OrderAllAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        RawParams Data = new RawParams();
        // tag_data on the button holds the order bean set in onBindViewHolder; the account id
        // comes from the UserData singleton.
        Data.put("orderId", ((AllOrderData.OrderlistBean) view.getTag(R.id.tag_data)).getId());
        Data.put("accountId", UserData.getInstance().getId());
        AsyncHttpClientUtil.post(adapter.context, "cancleOrder.do", Data.done(), new CancelOrderHandler(this));
    }
}
