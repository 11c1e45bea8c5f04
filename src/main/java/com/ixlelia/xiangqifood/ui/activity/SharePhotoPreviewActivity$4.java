package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.content.DialogInterface;
import android.os.Build;

import com.ali.fixHelper;

/**
 * Second dialog handler, separate from SharePhotoPreviewActivity$3, so each can run its own
 * onClick against the same activity.
 */
class SharePhotoPreviewActivity$4 implements DialogInterface.OnClickListener {
    SharePhotoPreviewActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{3865, 3866});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    SharePhotoPreviewActivity$4(SharePhotoPreviewActivity owner) {
        this.this$0 = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
