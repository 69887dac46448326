/*
 * Shades a spinner's stroke with a diagonal gradient: callers set the public fields, then setup()
 * hands them to the base drawable and its paint.
 */
package common;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import app.media.SpinnerDrawable;

/**
 * Gradient spinner drawn from startColor to endColor. setup() takes the fields into the drawing.
 */
public final class LoadingRenderer extends SpinnerDrawable {
    public int startColor = -1;
    public int endColor = 0x33ffffff;
    public float strokeWidth = 2.5f;
    public float centerX;
    public float padding;
    public int strokeCount = 1;
    public int tint = -1;
    public long duration = 1333;

    public LoadingRenderer(Context context) {
        super(context);
    }

    public final void setup() {
        apply(strokeWidth, tint, duration, -1);
        float size = sizePx;
        // The gradient spans sizePx as read at setup time, so if the size changes, setup() must be
        // called again to rebuild it.
        paint.setShader(new LinearGradient(0, 0, size, size, startColor, endColor, Shader.TileMode.CLAMP));
    }
}
