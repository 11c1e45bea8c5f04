package com.ixlelia.xiangqifood.adapter;

import android.content.DialogInterface;
import android.view.View;

/**
 * Holds the adapter and the clicked button, which CancelOrderHandler reads.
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
    }
}
