// Small replacement for the LabelImageView of the "labelview" library (JitPack only, not on Maven
// Central): an ImageView with a slanted label band across one corner, as CartAdapter marks goods out
// of stock ("无货"); GoodsAdapter uses it as a plain image. No label is drawn until a label text is
// set. Height, distance (from the corner to the band) and text size are in dp.
package com.lid.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LabelImageView extends ImageView {

    public static final int LEFT_TOP = 1;
    public static final int RIGHT_TOP = 2;
    public static final int LEFT_BOTTOM = 3;
    public static final int RIGHT_BOTTOM = 4;

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private final Matrix mirror = new Matrix();
    private String labelText;
    private int labelOrientation = LEFT_TOP;
    private int labelHeight = 20;
    private int labelDistance = 20;
    private int labelTextSize = 14;

    public LabelImageView(Context context) {
        this(context, null);
    }

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
        invalidate();
    }

    public void setLabelBackgroundColor(int color) {
        bandPaint.setColor(color);
        invalidate();
    }

    /** One of LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM. */
    public void setLabelOrientation(int labelOrientation) {
        this.labelOrientation = labelOrientation;
        invalidate();
    }

    public void setLabelTextSize(int labelTextSize) {
        this.labelTextSize = labelTextSize;
        invalidate();
    }

    public void setLabelHeight(int labelHeight) {
        this.labelHeight = labelHeight;
        invalidate();
    }

    public void setLabelDistance(int labelDistance) {
        this.labelDistance = labelDistance;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (labelText == null || labelText.isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float distance = labelDistance * density;
        float height = labelHeight * density;
        float width = getWidth();
        float viewHeight = getHeight();
        // the band across the top left corner, then mirrored to the corner asked for
        band.reset();
        band.moveTo(0, distance);
        band.lineTo(distance, 0);
        band.lineTo(distance + height, 0);
        band.lineTo(0, distance + height);
        band.close();
        float center = (distance + height / 2) / 2;
        float centerX = center;
        float centerY = center;
        float angle = -45;
        switch (labelOrientation) {
            case RIGHT_TOP:
                mirror.setScale(-1, 1);
                mirror.postTranslate(width, 0);
                centerX = width - center;
                angle = 45;
                break;
            case LEFT_BOTTOM:
                mirror.setScale(1, -1);
                mirror.postTranslate(0, viewHeight);
                centerY = viewHeight - center;
                angle = 45;
                break;
            case RIGHT_BOTTOM:
                mirror.setScale(-1, -1);
                mirror.postTranslate(width, viewHeight);
                centerX = width - center;
                centerY = viewHeight - center;
                break;
            default:
                mirror.reset();
                break;
        }
        band.transform(mirror);
        canvas.drawPath(band, bandPaint);
        textPaint.setTextSize(labelTextSize * density);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.save();
        canvas.rotate(angle, centerX, centerY);
        canvas.drawText(labelText, centerX, centerY - (metrics.ascent + metrics.descent) / 2, textPaint);
        canvas.restore();
    }
}
