package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.content.DialogInterface;
import android.os.Build;

import com.ali.fixHelper;

/**
 * Second dialog handler, separate from SharePhotoPreviewPositiveListener, so each can run its own
 * onClick against the same activity.
 */
class SharePhotoPreviewNegativeListener implements DialogInterface.OnClickListener {
    SharePhotoPreviewActivity activity;

    static {
        fixHelper.fixfunc(new int[]{3865, 3866});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    SharePhotoPreviewNegativeListener(SharePhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
