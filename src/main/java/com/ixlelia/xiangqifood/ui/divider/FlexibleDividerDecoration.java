/*
 * Base RecyclerView decoration that reserves space for a divider after each item and draws it. The
 * constructor picks one drawing mode from the Builder, and the theme's listDivider is the fallback
 * drawable. getItemOffsets reserves space through the subclass's setItemOffsets. onDraw paints
 * inside the subclass's getDividerBound. Both skip the same positions, and subclasses size the
 * space with getDividerSize.
 */
package com.ixlelia.xiangqifood.ui.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView分隔线(横向/纵向子类的公共部分): 分隔线由Drawable、Paint或颜色画出,
 * 大小和是否显示由各Provider按位置给出; 最后一项之后不画分隔线.
 * 本类的Provider在FlexibleDividerDrawableProvider、FlexibleDividerSizeProvider, Builder的在Builder*Provider.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    // 分隔线的画法
    protected static final int TYPE_DRAWABLE = 0;
    protected static final int TYPE_PAINT = 1;
    protected static final int TYPE_COLOR = 2;

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    protected int mDividerType = TYPE_DRAWABLE;
    protected VisibilityProvider mVisibilityProvider;
    protected PaintProvider mPaintProvider;
    protected ColorProvider mColorProvider;
    protected DrawableProvider mDrawableProvider;
    protected SizeProvider mSizeProvider;
    /**
     * Created only on the color path. The paint path overwrites it with the provider's Paint in
     * onDraw, and the drawable path never uses it.
     */
    private Paint mPaint;

    protected FlexibleDividerDecoration(Builder builder) {
        // The order matters here: a Paint provider wins even when color or drawable providers are
        // also set, and color wins over drawable. checkBuilderParams rejects paint combined with
        // color or size, but only when it is called.
        if (builder.mPaintProvider != null) {
            mDividerType = TYPE_PAINT;
            // On this path mSizeProvider and mPaint stay unset, and the thickness comes from the
            // Paint's stroke width.
            mPaintProvider = builder.mPaintProvider;
        } else if (builder.mColorProvider != null) {
            mDividerType = TYPE_COLOR;
            mColorProvider = builder.mColorProvider;
            mPaint = new Paint();
            // The color path needs a stroke width, so setSizeProvider falls back to
            // FlexibleDividerSizeProvider when the builder gave no size.
            setSizeProvider(builder);
        } else {
            mDividerType = TYPE_DRAWABLE;
            if (builder.mDrawableProvider == null) {
                // 默认使用主题中的 listDivider
                TypedArray a = builder.mContext.obtainStyledAttributes(ATTRS);
                Drawable divider = a.getDrawable(0);
                a.recycle();
                mDrawableProvider = new FlexibleDividerDrawableProvider(this, divider);
            } else {
                mDrawableProvider = builder.mDrawableProvider;
            }
            // A builder size here wins over the drawable's intrinsic size in getDividerSize,
            // because the size provider is checked before the drawable.
            mSizeProvider = builder.mSizeProvider;
        }
        mVisibilityProvider = builder.mVisibilityProvider;
    }

    private void setSizeProvider(Builder builder) {
        mSizeProvider = builder.mSizeProvider;
        if (mSizeProvider == null) {
            mSizeProvider = new FlexibleDividerSizeProvider(this);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        int lastChildPosition = -1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition < lastChildPosition) {
                // 动画开始时留下的旧分隔线不画
                continue;
            }
            lastChildPosition = childPosition;
            // Example: with 5 items, positions 0 to 3 get a divider and position 4, the last, does
            // not, unless the visibility provider hides more.
            if (childPosition == RecyclerView.NO_POSITION || childPosition >= itemCount - 1
                    || mVisibilityProvider.shouldHideDivider(childPosition, parent)) {
                continue;
            }
            // The paint and color paths draw from (left, top) to (right, bottom) of this
            // rectangle. The line is straight horizontal or vertical only when top equals bottom
            // or left equals right.
            Rect bounds = getDividerBound(childPosition, parent, child);
            if (mDividerType == TYPE_DRAWABLE) {
                Drawable drawable = mDrawableProvider.drawableProvider(childPosition, parent);
                if (drawable != null) {
                    drawable.setBounds(bounds);
                    drawable.draw(c);
                }
            } else if (mDividerType == TYPE_PAINT) {
                // The provider's Paint is used as given, so its color and stroke width are
                // entirely the caller's.
                mPaint = mPaintProvider.dividerPaint(childPosition, parent);
                c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, mPaint);
            } else {
                // The single color Paint is reset per position just before drawing. Example: a
                // size provider returning 2 draws a 2 px line.
                mPaint.setColor(mColorProvider.dividerColor(childPosition, parent));
                mPaint.setStrokeWidth(mSizeProvider.dividerSize(childPosition, parent));
                c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, mPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect rect, View v, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(v);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // These are the same skip rules as onDraw, so items without a divider, including the last,
        // get a zero offset and leave no empty gap.
        if (position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount() - 1
                || mVisibilityProvider.shouldHideDivider(position, parent)) {
            rect.set(0, 0, 0, 0);
            return;
        }
        setItemOffsets(rect, position, parent);
    }

    /**
     * 分隔线的粗细: Paint的线宽, 或SizeProvider给的大小, 或Drawable的固有大小(horizontal为高, 否则为宽)
     */
    protected int getDividerSize(int position, RecyclerView parent, boolean horizontal) {
        // The checks run in this order: Paint stroke width, then the size provider, then the
        // drawable's intrinsic size. Example: a stroke width of 2.7 gives 2 after the int cast. A
        // drawable 1 px high gives 1 when horizontal is true. With nothing set the result is 0.
        if (mPaintProvider != null) {
            return (int) mPaintProvider.dividerPaint(position, parent).getStrokeWidth();
        } else if (mSizeProvider != null) {
            return mSizeProvider.dividerSize(position, parent);
        } else if (mDrawableProvider != null) {
            Drawable drawable = mDrawableProvider.drawableProvider(position, parent);
            if (drawable != null) {
                return horizontal ? drawable.getIntrinsicHeight() : drawable.getIntrinsicWidth();
            }
        }
        return 0;
    }

    protected abstract Rect getDividerBound(int position, RecyclerView parent, View child);

    protected abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    /**
     * 按位置决定是否隐藏分隔线
     */
    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    /**
     * 按位置给出画线的Paint
     */
    public interface PaintProvider {
        Paint dividerPaint(int position, RecyclerView parent);
    }

    /**
     * 按位置给出分隔线颜色
     */
    public interface ColorProvider {
        int dividerColor(int position, RecyclerView parent);
    }

    /**
     * 按位置给出分隔线Drawable
     */
    public interface DrawableProvider {
        Drawable drawableProvider(int position, RecyclerView parent);
    }

    /**
     * 按位置给出分隔线大小(px)
     */
    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    /**
     * T lets a subclass builder get its own type back from each chained setter, through the
     * unchecked (T) this cast.
     */
    public static class Builder<T extends Builder> {
        Context mContext;
        PaintProvider mPaintProvider;
        ColorProvider mColorProvider;
        DrawableProvider mDrawableProvider;
        SizeProvider mSizeProvider;
        VisibilityProvider mVisibilityProvider = new BuilderVisibilityProvider(this);

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * paint, color, drawable and size each wrap a fixed value in the matching Builder provider
         * and pass it to the provider setter. A later call of either form replaces an earlier one.
         */
        public T paint(Paint paint) {
            return paintProvider(new BuilderPaintProvider(this, paint));
        }

        public T paintProvider(PaintProvider provider) {
            mPaintProvider = provider;
            return (T) this;
        }

        public T color(int color) {
            return colorProvider(new BuilderColorProvider(this, color));
        }

        public T colorProvider(ColorProvider provider) {
            mColorProvider = provider;
            return (T) this;
        }

        public T drawable(Drawable drawable) {
            return drawableProvider(new BuilderDrawableProvider(this, drawable));
        }

        public T drawableProvider(DrawableProvider provider) {
            mDrawableProvider = provider;
            return (T) this;
        }

        public T size(int size) {
            return sizeProvider(new BuilderSizeProvider(this, size));
        }

        /**
         * 分隔线所占的间距(px), 与size相同地作为每个位置的大小
         */
        public T space(int space) {
            return sizeProvider(new BuilderSpaceSizeProvider(this, space));
        }

        public T sizeProvider(SizeProvider provider) {
            mSizeProvider = provider;
            return (T) this;
        }

        /**
         * Paint已含颜色和线宽, 不能再同时给颜色或大小
         */
        protected void checkBuilderParams() {
            // Example: paint plus size throws here. Paint plus drawable passes this check, but the
            // constructor then ignores the drawable.
            if (mPaintProvider != null && (mColorProvider != null || mSizeProvider != null)) {
                throw new IllegalArgumentException("PaintProvider already gives color and size: do not set ColorProvider or SizeProvider with it.");
            }
        }
    }
}
