// Stand-in for ColorSeekBar (not served): a hue bar; a touch along it picks a colour for the listener.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {

    public interface a {
        void a(int colorBarPosition, int alphaBarPosition, int color);
    }

    private static final int[] HUES = {0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFF0000};

    public a listener;
    public int position;
    private final Paint paint = new Paint();

    /**
     * Reads none of the bar's own layout attributes, which the library's view takes from XML for
     * its colours and range.
     */
    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangeListener(a listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, HUES, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setShader(null);
        float x = getWidth() * position / 100f;
        canvas.drawRect(x - 2, 0, x + 2, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        // Position 0..100 along the bar; the colour is the hue at that point (0..360 degrees).
        position = Math.max(0, Math.min(100, Math.round(event.getX() * 100 / Math.max(1, getWidth()))));
        int color = Color.HSVToColor(new float[]{position * 3.6f, 1f, 1f});
        invalidate();
        if (listener != null) {
            listener.a(position, 255, color);
        }
        return true;
    }
}
