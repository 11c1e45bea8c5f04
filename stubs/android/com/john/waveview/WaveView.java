// Small replacement for john990's WaveView (JitPack only, not on Maven Central): the moving wave
// decoration of MineFragment's header. Two white sine waves (a fainter one behind) fill the lower half
// of the view and drift sideways while the view is drawn.
package com.john.waveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {

    /** time for a wave to drift one wavelength */
    private static final long PERIOD_MS = 2000;

    private final Paint abovePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint blowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        abovePaint.setColor(0xB0FFFFFF);
        blowPaint.setColor(0x60FFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        double phase = 2 * Math.PI * (SystemClock.uptimeMillis() % PERIOD_MS) / PERIOD_MS;
        drawWave(canvas, blowPaint, phase + Math.PI / 2);
        drawWave(canvas, abovePaint, phase);
        // the next frame of the drift; only asked for while the view is being drawn
        postInvalidateDelayed(40);
    }

    private void drawWave(Canvas canvas, Paint paint, double phase) {
        int width = getWidth();
        int height = getHeight();
        float amplitude = Math.min(8 * getResources().getDisplayMetrics().density, height / 8f);
        path.reset();
        path.moveTo(0, height);
        for (int x = 0; x <= width; x += 4) {
            path.lineTo(x, (float) (height / 2f + amplitude * Math.sin(2 * Math.PI * x / width + phase)));
        }
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
