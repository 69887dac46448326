package app.media;

import android.graphics.Canvas;

/**
 * One layer drawn over the video frame by GlRenderer. accept decides, for each frame, whether the
 * layer shows; release runs once when it stops showing.
 */
public abstract class TouchHandler {

    public abstract boolean accept(int position, int frameCount);

    public abstract void draw(Canvas canvas, int position, int frameCount);

    public abstract void release();

    /**
     * Frees what the layer keeps between its visible windows; a layer that keeps nothing has
     * nothing to free.
     */
    public void clear() {
    }

    /** Frees the layer's current frame; a layer without one has nothing to free. */
    public void releaseFrame() {
    }
}
