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

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private final Matrix mirror = new Matrix();
    private String labelText;
    /** 1 left top, 2 right top, 3 left bottom, 4 right bottom */
    private int labelOrientation = 1;
    private int labelHeight = 20;
    private int labelDistance = 20;
    private int labelTextSize = 14;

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
        // the band across the top left corner, mirrored to the corner asked for
        band.reset();
        band.moveTo(0, distance);
        band.lineTo(distance, 0);
        band.lineTo(distance + height, 0);
        band.lineTo(0, distance + height);
        band.close();
        int sx = labelOrientation % 2 == 0 ? -1 : 1;
        int sy = labelOrientation > 2 ? -1 : 1;
        mirror.setScale(sx, sy);
        mirror.postTranslate(sx < 0 ? getWidth() : 0, sy < 0 ? getHeight() : 0);
        band.transform(mirror);
        canvas.drawPath(band, bandPaint);
        float center = (distance + height / 2) / 2;
        float centerX = sx < 0 ? getWidth() - center : center;
        float centerY = sy < 0 ? getHeight() - center : center;
        textPaint.setTextSize(labelTextSize * density);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.save();
        canvas.rotate(-45 * sx * sy, centerX, centerY);
        canvas.drawText(labelText, centerX, centerY - (metrics.ascent + metrics.descent) / 2, textPaint);
        canvas.restore();
    }
}
