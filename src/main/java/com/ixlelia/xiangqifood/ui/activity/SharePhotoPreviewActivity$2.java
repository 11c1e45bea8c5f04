package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

/**
 * Touch handler for one activity. A true result from onTouch consumes the event, per
 * View.OnTouchListener.
 */
class SharePhotoPreviewActivity$2 implements View.OnTouchListener {
    SharePhotoPreviewActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{3976, 3977});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    SharePhotoPreviewActivity$2(SharePhotoPreviewActivity owner) {
        this.this$0 = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
