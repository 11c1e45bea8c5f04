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
class RepairPostActivity$4 implements View.OnClickListener {
    RepairPostActivity this$0;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{3417, 3418});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    RepairPostActivity$4(RepairPostActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        RepairPostActivity.access$302(this$0, new Bundle());
        RepairPostActivity.access$500(this$0).putInt("selectNum", 3 - RepairPostActivity.access$400(this$0).size());
        // 空格选图, 有图的格预览(从该图开始)
        if (((ImageView) view).getDrawable() == null) {
            ActivityJump.JumpForResult(this$0, PicSelActivity.class, RepairPostActivity.access$600(this$0), 11);
        } else {
            RepairPostActivity.access$702(this$0, new Bundle());
            RepairPostActivity.access$900(this$0).putInt("currentItem", RepairPostActivity.access$800(this$0).indexOf(view));
            RepairPostActivity.access$1000(this$0).putSerializable("currentList", RepairPostActivity.access$400(this$0));
            ActivityJump.JumpForResult(this$0, SharePhotoPreviewActivity.class, RepairPostActivity.access$1100(this$0), 11);
        }
    }
}
