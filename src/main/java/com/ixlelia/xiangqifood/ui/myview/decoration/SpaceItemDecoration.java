/*
 * Adds a fixed gap of space pixels around RecyclerView items through item offsets.
 */
package com.ixlelia.xiangqifood.ui.myview.decoration;

import a.does.not.Exists0;

import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ali.fixHelper;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    static {
        fixHelper.fixfunc(new int[]{8627, 8628});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    /**
     * Only adapter position 0 gets a top gap; in a vertical list every later item is spaced by its
     * predecessor's bottom gap, so neighbours sit one space apart.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 每一项左右下留出space, 第一项上方也留
        outRect.set(space, parent.getChildAdapterPosition(view) == 0 ? space : 0, space, space);
    }
}
