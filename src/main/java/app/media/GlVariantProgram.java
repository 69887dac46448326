package app.media;

import android.opengl.GLES20;

/**
 * A slideshow effect that runs over the whole clip: its value goes from 0 at the clip's start to
 * 1 at its end. variant tells which of the effect's programs is meant.
 */
public final class GlVariantProgram extends AbstractLayoutAdjuster {
    public final int variant;

    public GlVariantProgram(int count, int variant) {
        super(count);
        this.variant = variant;
    }

    @Override
    public void onLayoutItem(int time, int clipIndex, int clipDuration, boolean last) {
        GLES20.glUniform1f(this.index, Math.max(0.0f, Math.min(1.0f, time / (float) Math.max(1, clipDuration))));
    }
}
