package app.media;

import android.opengl.GLES20;

/**
 * The transition of the types without one of their own: the progress stays 0, so the clips cut
 * over with nothing drawn between them.
 */
public final class PassthroughEffect extends AbstractLayoutAdjuster {
    public PassthroughEffect(int count) {
        super(count);
    }

    @Override
    public void onLayoutItem(int time, int clipIndex, int clipDuration, boolean last) {
        GLES20.glUniform1f(this.index, 0.0f);
    }

    @Override
    public boolean isAnimated() {
        return false;
    }
}
