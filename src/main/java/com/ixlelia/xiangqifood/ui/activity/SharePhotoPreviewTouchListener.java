/*
 * Touch listener on the preview pager. It keeps a reference to the activity but returns false for
 * every event, so the pager still handles swipes itself.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

class SharePhotoPreviewTouchListener implements View.OnTouchListener {
    SharePhotoPreviewActivity activity;

    static {
        fixHelper.fixfunc(new int[]{3976, 3977});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    SharePhotoPreviewTouchListener(SharePhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
