/*
 * Positive-button handler for MineFragment's customer-service dialog that opens the phone dialer
 * on the service number.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.ali.fixHelper;

class MineDialogClickListener implements DialogInterface.OnClickListener
{static{fixHelper.fixfunc(new int[]{6356, 6357});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
}
        MineFragment fragment;
        MineDialogClickListener(MineFragment fragment){
            this.fragment = fragment;
        }
        //拨打客服电话
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // ACTION_DIAL only fills the number into the dialer and waits for the user, so no call
            // permission is needed; the number is LoginFragment.PHONENUM, the same one the dialog
            // message shows.
            fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + LoginFragment.PHONENUM)));
        }
}
