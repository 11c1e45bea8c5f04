/*
 * Draws a divider under each item, spanning the parent's width inside its left and right padding.
 * setItemOffsets reserves the divider size as bottom space, and getDividerBound places the divider
 * in that space; both get the size from getDividerSize with true as the third argument. build runs
 * checkBuilderParams before it creates the decoration.
 */
package com.ixlelia.xiangqifood.ui.divider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 每一项下方的横向分隔线, 横跨整个RecyclerView(除去padding)
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected Rect getDividerBound(int position, RecyclerView parent, View child) {
        Rect bounds = new Rect(0, 0, 0, 0);
        int transitionX = (int) child.getTranslationX();
        int transitionY = (int) child.getTranslationY();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The child's translation is added so the divider moves with the item while it is animated
        // or swiped.
        bounds.left = parent.getPaddingLeft() + transitionX;
        bounds.right = parent.getWidth() - parent.getPaddingRight() + transitionX;
        int dividerSize = getDividerSize(position, parent, true);
        if (mDividerType == TYPE_DRAWABLE) {
            bounds.top = child.getBottom() + params.bottomMargin + transitionY;
            bounds.bottom = bounds.top + dividerSize;
        } else {
            // 线画在所留空白的中间
            bounds.top = child.getBottom() + params.bottomMargin + dividerSize / 2 + transitionY;
            // For a line the bound has zero height. For example, bottom 200, bottomMargin 4 and
            // size 10 give top = bottom = 209, the middle of the 204 to 214 gap.
            bounds.bottom = bounds.top;
        }
        return bounds;
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        outRect.set(0, 0, 0, getDividerSize(position, parent, true));
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            checkBuilderParams();
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
