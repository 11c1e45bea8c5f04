package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler tied to one activity. The constructor stores the activity in this$0 for onClick to
 * use.
 */
class SharePhotoPreviewActivity$1 implements View.OnClickListener {
    SharePhotoPreviewActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{4063, 4064});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    SharePhotoPreviewActivity$1(SharePhotoPreviewActivity owner) {
        this.this$0 = owner;
    }

    @Override
    public void onClick(View v) {
        SharePhotoPreviewActivity.access$000(this$0);
    }
}
