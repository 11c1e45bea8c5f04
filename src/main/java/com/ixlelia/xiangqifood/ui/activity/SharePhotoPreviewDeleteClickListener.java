package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler tied to one activity. The constructor stores it in activity for onClick to
 * use.
 */
class SharePhotoPreviewDeleteClickListener implements View.OnClickListener {
    SharePhotoPreviewActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4063, 4064});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    SharePhotoPreviewDeleteClickListener(SharePhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharePhotoPreviewActivity.deletedialog(activity);
    }
}
