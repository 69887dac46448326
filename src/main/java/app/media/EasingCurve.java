package app.media;

import android.opengl.GLES20;

/**
 * Eased time curve of a slideshow effect: like Curve, but the value eases in and out
 * (smoothstep). kind tells the effect.
 */
public final class EasingCurve extends AbstractLayoutAdjuster {
    public final int duration;
    public final int kind;

    public EasingCurve(int duration, int kind) {
        super(1);
        this.duration = duration;
        this.kind = kind;
    }

    @Override
    public void onLayoutItem(int time, int clipIndex, int clipDuration, boolean last) {
        float t = Math.max(0.0f, Math.min(1.0f, time / (float) Math.min(this.duration, Math.max(1, clipDuration))));
        GLES20.glUniform1f(this.index, t * t * (3.0f - 2.0f * t));
    }
}
