/*
 * Positive-button handler for the verification error dialog. It starts an ACTION_DIAL intent with
 * LoginFragment.PHONENUM as a tel: URI, which opens the dialer with the number filled in but does
 * not place the call.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixlelia.xiangqifood.ui.fragment.LoginFragment;

class VerifyDialogListener2 implements DialogInterface.OnClickListener {
    VerifyActivity verifyActivity;

    VerifyDialogListener2(VerifyActivity verifyActivity) {this.verifyActivity = verifyActivity;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        verifyActivity.startActivity(
                new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + LoginFragment.PHONENUM)));
    }
}
