/*
 * Strokes three lines in coordinates relative to the bounds, so the icon scales to whatever bounds
 * it is given. Only the outer two lines move with parameter, through lerp, and each setter
 * invalidates so the host redraws. The intrinsic size is a 24dp square with a 2dp round-capped
 * stroke.
 */
package com.ixlelia.xiangqifood.ui.myview;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 抽屉开关图标: 参数0时为三横线(菜单), 1时为向左的箭头, 中间按参数逐渐变形;
 * flip为true时左右翻转(箭头向右). 用于商品页侧滑面板的开关按钮.
 */
public class DrawerArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private float parameter;
    private boolean flip;

    public DrawerArrowDrawable(Resources resources) {
        float density = resources.getDisplayMetrics().density;
        // At density 2.0 this is 48 px, and the stroke set below is 4 px.
        size = (int) (24 * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * density);
        paint.setColor(0xFF333333);
    }

    /**
     * 变形进度, 0(菜单)到1(箭头)
     */
    public void setParameter(float parameter) {
        // Values outside 0..1 are rejected, so the interpolation never goes past either shape.
        if (parameter < 0 || parameter > 1) {
            throw new IllegalArgumentException("Value must be between 0 and 1, inclusive.");
        }
        this.parameter = parameter;
        invalidateSelf();
    }

    /**
     * 是否左右翻转
     */
    public void setFlip(boolean flip) {
        this.flip = flip;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float w = b.width(), h = b.height(), p = parameter;
        canvas.save();
        // Translating to the bounds' corner lets the lines use 0..w and 0..h. The flip scale then
        // mirrors around the centre of that box.
        canvas.translate(b.left, b.top);
        if (flip) {
            canvas.scale(-1, 1, w / 2, h / 2);
        }
        // 中间横线: 菜单时左右留白, 箭头时为箭杆
        canvas.drawLine(w * 0.2f, h * 0.5f, w * 0.8f, h * 0.5f, paint);
        // 上下两条: 由横线的两端移到箭头的两翼
        canvas.drawLine(w * 0.2f, lerp(h * 0.25f, h * 0.5f, p), lerp(w * 0.8f, w * 0.5f, p), lerp(h * 0.25f, h * 0.2f, p), paint);
        // With w = h = 48 and parameter 0.5, the upper stroke runs from (9.6, 18) to (31.2, 10.8),
        // halfway between the menu line at y 12 and the arrow wing. At parameter 1 both outer
        // strokes start at the arrow tip (9.6, 24).
        canvas.drawLine(w * 0.2f, lerp(h * 0.75f, h * 0.5f, p), lerp(w * 0.8f, w * 0.5f, p), lerp(h * 0.75f, h * 0.8f, p), paint);
        canvas.restore();
    }

    private static float lerp(float from, float to, float t) {
        return from + (to - from) * t;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }
}
