// Small replacement for john990's WaveView (JitPack only, not on Maven Central): the moving wave
// decoration of MineFragment. Two sine waves (a lighter one behind) fill the view up to the
// progress level (0-100, from the bottom) and drift sideways while the view is drawn. Colours and
// level come from the layout (app:above_wave_color, app:blow_wave_color, app:progress, declared in
// res/values/attrs_stubs.xml).
package com.john.waveview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.ixlelia.xiangqifood.R;

public class WaveView extends View {

    /** time for a wave to drift one wavelength */
    private static final long PERIOD_MS = 2000;
    private static final long FRAME_MS = 40;

    private final Paint abovePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint blowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int progress;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveView);
        abovePaint.setColor(a.getColor(R.styleable.WaveView_above_wave_color, 0xB0FFFFFF));
        blowPaint.setColor(a.getColor(R.styleable.WaveView_blow_wave_color, 0x60FFFFFF));
        progress = a.getInt(R.styleable.WaveView_progress, 50);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float level = height * (100 - progress) / 100f;
        float amplitude = Math.min(8 * getResources().getDisplayMetrics().density, height / 8f);
        double phase = 2 * Math.PI * (SystemClock.uptimeMillis() % PERIOD_MS) / PERIOD_MS;
        drawWave(canvas, blowPaint, width, height, level, amplitude, phase + Math.PI / 2);
        drawWave(canvas, abovePaint, width, height, level, amplitude, phase);
        // the next frame of the drift; only asked for while the view is being drawn
        postInvalidateDelayed(FRAME_MS);
    }

    private void drawWave(Canvas canvas, Paint paint, int width, int height, float level,
                          float amplitude, double phase) {
        path.reset();
        path.moveTo(0, height);
        for (int x = 0; x <= width; x += 4) {
            path.lineTo(x, (float) (level + amplitude * Math.sin(2 * Math.PI * x / width + phase)));
        }
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
