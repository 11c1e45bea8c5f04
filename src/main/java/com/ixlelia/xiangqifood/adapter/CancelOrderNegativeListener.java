/*
 * Handles "否" in the cancel-order dialog by only dismissing it, so no request is sent and the list
 * is untouched.
 */
package com.ixlelia.xiangqifood.adapter;

import android.content.DialogInterface;

class CancelOrderNegativeListener implements DialogInterface.OnClickListener {
    OrderAllAdapter adapter;

    CancelOrderNegativeListener(OrderAllAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
