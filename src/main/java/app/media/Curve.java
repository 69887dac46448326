package app.media;

import android.opengl.GLES20;

/**
 * Time curve of a slideshow effect: over the first duration ms of a clip its value runs linearly
 * from 0 to 1 and is sent to the effect's uniform. kind tells the effect.
 */
public final class Curve extends AbstractLayoutAdjuster {
    public final int duration;
    public final int kind;

    public Curve(int duration, int kind) {
        super(1);
        this.duration = duration;
        this.kind = kind;
    }

    public final float progress(int time, int clipDuration) {
        return Math.max(0.0f, Math.min(1.0f, time / (float) Math.min(this.duration, Math.max(1, clipDuration))));
    }

    @Override
    public void onLayoutItem(int time, int clipIndex, int clipDuration, boolean last) {
        GLES20.glUniform1f(this.index, progress(time, clipDuration));
    }
}
