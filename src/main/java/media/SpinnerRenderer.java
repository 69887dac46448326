/*
 * Keeps a circular spinner's settings as public fields; prepare() forwards stroke width, colour,
 * duration and repeat count to the base drawable's apply().
 */
package media;

import android.content.Context;

import app.media.SpinnerDrawable;

/**
 * Circular spinner. initialize() and prepare() take the fields into the drawing.
 */
public final class SpinnerRenderer extends SpinnerDrawable {
    public float strokeWidth = 2.5f;
    public float startTrim;
    public float endTrim = 0.75f;
    public float rotation;
    public int color = -1;
    public int animationStyle;
    public int repeatCount = -1;
    public long duration = 1333;

    public SpinnerRenderer(Context context) {
        super(context);
    }

    public final void initialize() {
        // Starts the drawn progress at startTrim, which is 0 unless the caller changed it.
        progress = startTrim;
    }

    public final void prepare() {
        apply(strokeWidth, color, duration, repeatCount);
    }
}
