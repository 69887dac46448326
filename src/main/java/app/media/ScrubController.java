/*
 * Touch handler bound to an Overlay. It accepts touches by comparing a position ratio with the
 * overlay's start and end, and sends the touch fraction to a near or far listener. After a
 * listener runs, any pending FrameState is passed to the subclass's applyResult.
 */
package app.media;

import android.graphics.Matrix;

public abstract class ScrubController extends TouchHandler {

    public final Overlay state;
    public boolean active;
    public final Matrix matrix;
    public FrameState onUpdate;
    public Invokable nearListener;
    public Invokable farListener;

    public ScrubController(Overlay s) {
        state = s;
        matrix = new Matrix();
    }

    @Override
    public void release() {
        clear();
    }

    @Override
    public final boolean accept(int i, int i2) {
        // For example, with startPos 0.2 and endPos 0.8, i=90 and i2=100 give k=0.9: the first
        // call is accepted because it sets the flag, and later calls return false.
        final float k = (float) i / (float) i2;
        if (k < state.startPos) {
            state.muted = false;
            return false;
        }
        if (!state.muted) {
            state.muted = true;
            return true;
        }
        return !(k > state.endPos);
    }

    public final void handleTouch(int i, int height) {
        // An inactive controller ignores touches.
        if (!active) return;
        float frac = state.fractionAt(i, height);
        // Fractions up to one half go to the near listener, the rest to the far one
        if (frac <= 0.5f) {
            if (nearListener == null) {
                // A missing listener clears the pending update instead of applying it.
                onUpdate = null;
                return;
            }
            nearListener.invoke((Object) frac);
            if (onUpdate != null) applyResult(onUpdate);
        } else {
            if (farListener == null) {
                onUpdate = null;
                return;
            }
            farListener.invoke((Object) frac);
            if (onUpdate != null) applyResult(onUpdate);
        }
    }

    public abstract void applyResult(FrameState data);
}
