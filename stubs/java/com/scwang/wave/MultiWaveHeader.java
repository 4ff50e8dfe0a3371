// Stand-in for MultiWaveHeader (not served): a sine wave filled from the start to the close colour up to the progress.
package com.scwang.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * One sine wave is drawn, unlike the library's MultiWaveHeader, which draws several layered waves.
 */
public class MultiWaveHeader extends View {

    public int waveHeight = 20;
    public float velocity = 1f;
    public int startColor = 0xFF00C6FF;
    public int closeColor = 0xFF0072FF;
    public float progress = 1f;
    public float phase;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        // Attributes go only to View here; the library's view also reads its wave settings from
        // them.
        super(context, attrs);
    }

    public void setWaveHeight(int waveHeight) {
        this.waveHeight = waveHeight;
        invalidate();
    }

    public void setVelocity(float velocity) {
        this.velocity = velocity;
        invalidate();
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }

    public void setCloseColor(int closeColor) {
        this.closeColor = closeColor;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // The wave height is in dp; the wave line sits at the progress height from the bottom.
        float amplitude = waveHeight * getResources().getDisplayMetrics().density / 2;
        float top = height * (1 - progress);
        // Each draw moves the wave along by the velocity; nothing redraws on its own.
        phase += velocity * 0.05f;
        path.reset();
        path.moveTo(0, height);
        for (int x = 0; x <= width; x += 4) {
            path.lineTo(x, top + amplitude * (float) Math.sin(2 * Math.PI * x / width + phase));
        }
        path.lineTo(width, height);
        path.close();
        paint.setShader(new LinearGradient(0, 0, width, 0, startColor, closeColor, Shader.TileMode.CLAMP));
        canvas.drawPath(path, paint);
    }
}
