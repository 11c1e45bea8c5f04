/*
 * Handles "否" in the delete-order dialog by dismissing it; no request is sent and the order list
 * stays as it was.
 */
package com.ixlelia.xiangqifood.adapter;

import android.content.DialogInterface;

class DeleteOrderNegativeListener implements DialogInterface.OnClickListener {

    OrderAllAdapter adapter;

    DeleteOrderNegativeListener(OrderAllAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
