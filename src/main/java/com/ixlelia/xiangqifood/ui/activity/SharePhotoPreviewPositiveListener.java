/*
 * Handles the confirm button of the delete dialog: it closes the dialog, then has the held
 * activity remove the image at its current delete index through the static delete bridge.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.content.DialogInterface;
import android.os.Build;

import com.ali.fixHelper;

class SharePhotoPreviewPositiveListener implements DialogInterface.OnClickListener {
    SharePhotoPreviewActivity activity;

    static {
        fixHelper.fixfunc(new int[]{3873, 3874});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    SharePhotoPreviewPositiveListener(SharePhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SharePhotoPreviewActivity.delete(activity);
    }
}
