/*
 * Holds two sets of ring values; setup or prepare pushes one set into the inherited spinner
 * through apply and setAlpha.
 */
package app.media;

import android.content.Context;

/**
 * Ring spinner. setup() and prepare() take the fields into the drawing.
 */
public final class LoadingRenderer extends SpinnerDrawable {
    public float strokeWidth = 2.5f;
    public float strokeGap = 2.0f;
    public int ringColor = -1;
    public int ringAlpha = 255;
    public int ringStyle;
    public int ringCount = 1;
    public int ringRotation = -1;
    public long animationDuration = 1333;
    public int strokeCap;
    /**
     * color, alpha, duration and repeatCount make up the set that prepare reads; strokeWidth is
     * shared by both sets.
     */
    public int color = -1;
    public float radius = 20.0f;
    public int alpha = 255;
    public int style;
    public int repeatCount = -1;
    public long duration = 1333;

    public LoadingRenderer(Context context) {
        super(context);
    }

    public final void setup() {
        // Each call overwrites what the other applied, so the set applied last is the one drawn.
        apply(strokeWidth, ringColor, animationDuration, ringRotation);
        setAlpha(ringAlpha);
    }

    public final void prepare() {
        apply(strokeWidth, color, duration, repeatCount);
        setAlpha(alpha);
    }
}
