/*
 * Negative-button handler for MineFragment's customer-service dialog; clicking it closes the
 * dialog and does nothing else.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.content.DialogInterface;
import android.os.Build;

import com.ali.fixHelper;

class MineDialogCancelListener implements DialogInterface.OnClickListener
{static{fixHelper.fixfunc(new int[]{9139, 9140});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
}
        MineFragment fragment;
        MineDialogCancelListener(MineFragment fragment){
            this.fragment = fragment;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only dismisses; dialing is handled by MineDialogClickListener on the positive
            // button.
            dialog.dismiss();
        }
}
