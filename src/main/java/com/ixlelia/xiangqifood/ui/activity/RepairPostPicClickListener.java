/*
 * Handles taps on the picture slots of RepairPostActivity and replaces the activity's shared
 * Bundle on each tap. An empty slot opens PicSelActivity, limited to the slots still free out of
 * 3. A filled slot opens SharePhotoPreviewActivity at that slot's index, with the whole current
 * list.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;

/**
 * Click listener for every slot view that add_add_pic creates; img1 uses the activity's own
 * onClick.
 */
class RepairPostPicClickListener implements View.OnClickListener {
    RepairPostActivity activity;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{3417, 3418});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    RepairPostPicClickListener(RepairPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RepairPostActivity.setBundle(activity, new Bundle());
        // For example, with one picture already in currentList, PicSelActivity may pick at most 2.
        // The preview branch discards this Bundle and builds a new one.
        RepairPostActivity.getBundle(activity).putInt("selectNum", 3 - RepairPostActivity.getCurrentList(activity).size());
        // 空格选图, 有图的格预览(从该图开始)
        if (((ImageView) view).getDrawable() == null) {
            // Both branches use request code 11, so onActivityResult cannot tell the two screens
            // apart by the code alone.
            ActivityJump.JumpForResult(activity, PicSelActivity.class, RepairPostActivity.getBundle(activity), 11);
        } else {
            RepairPostActivity.setBundle(activity, new Bundle());
            // The index comes from the slot's place in imageViewList; it is -1 if the view is not
            // in that list.
            RepairPostActivity.getBundle(activity).putInt("currentItem", RepairPostActivity.getImageViewList(activity).indexOf(view));
            RepairPostActivity.getBundle(activity).putSerializable("currentList", RepairPostActivity.getCurrentList(activity));
            ActivityJump.JumpForResult(activity, SharePhotoPreviewActivity.class, RepairPostActivity.getBundle(activity), 11);
        }
    }
}
