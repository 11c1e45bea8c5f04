/*
 * Draws a divider to the right of each item, spanning the parent's height inside its top and
 * bottom padding. setItemOffsets reserves the divider size as right-hand space, and
 * getDividerBound places the divider in that space; both get the size from getDividerSize with
 * false as the third argument. build runs checkBuilderParams before it creates the decoration.
 */
package com.ixlelia.xiangqifood.ui.divider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 每一项右侧的纵向分隔线, 纵贯整个RecyclerView(除去padding)
 */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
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
        bounds.top = parent.getPaddingTop() + transitionY;
        bounds.bottom = parent.getHeight() - parent.getPaddingBottom() + transitionY;
        int dividerSize = getDividerSize(position, parent, false);
        if (mDividerType == TYPE_DRAWABLE) {
            bounds.left = child.getRight() + params.rightMargin + transitionX;
            bounds.right = bounds.left + dividerSize;
        } else {
            // 线画在所留空白的中间
            bounds.left = child.getRight() + params.rightMargin + dividerSize / 2 + transitionX;
            // For a line the bound has zero width. For example, right 300, rightMargin 0 and size
            // 8 give left = right = 304, the middle of the 300 to 308 gap.
            bounds.right = bounds.left;
        }
        return bounds;
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        outRect.set(0, 0, getDividerSize(position, parent, false), 0);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            checkBuilderParams();
            return new VerticalDividerItemDecoration(this);
        }
    }
}
