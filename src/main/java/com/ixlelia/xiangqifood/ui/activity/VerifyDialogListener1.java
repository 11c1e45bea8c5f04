/*
 * Negative-button handler for the verification error dialog. It only dismisses the dialog and
 * leaves VerifyActivity open.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.content.DialogInterface;

class VerifyDialogListener1 implements DialogInterface.OnClickListener {

    VerifyActivity verifyActivity;

    VerifyDialogListener1(VerifyActivity verifyActivity) {this.verifyActivity = verifyActivity;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
