package app.media;

import android.opengl.GLES20;

/**
 * Time curve of a crop-style effect (zoom in, out or pan, by kind): over duration ms its value runs
 * from 0 to 1 and is sent to the effect's uniform.
 */
public final class CropEffect extends AbstractLayoutAdjuster {
    public final int duration;
    public final int kind;

    public CropEffect(int duration, int kind) {
        super(1);
        this.duration = duration;
        this.kind = kind;
    }

    @Override
    public void onLayoutItem(int time, int clipIndex, int clipDuration, boolean last) {
        float t = Math.max(0.0f, Math.min(1.0f, time / (float) Math.max(1, Math.min(this.duration, clipDuration))));
        GLES20.glUniform1f(this.index, t);
    }
}
