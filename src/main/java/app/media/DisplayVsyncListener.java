/*
 * Abstract base that holds a Choreographer, a DisplayManager and one display id, plus two volatile
 * timestamps that start at the same sentinel value. The display added and removed callbacks are
 * final and have no effect here, so subclasses cannot react to them. Concrete subclasses must
 * still supply onDisplayChanged from DisplayListener, along with onFrameAvailable and stop.
 */
package app.media;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

public abstract class DisplayVsyncListener implements DisplayManager.DisplayListener {
    public final int displayId;
    public final Choreographer choreographer;
    public final DisplayManager displayManager;
    /**
     * Both timestamps are volatile, so a write made on one thread is seen by reads on another.
     */
    public volatile long lastVsyncTime;
    public volatile long lastFrameTime;

    public DisplayVsyncListener(Choreographer choreographer, DisplayManager displayManager, int displayId) {
        this.displayId = displayId;
        this.choreographer = choreographer;
        this.displayManager = displayManager;
        this.lastVsyncTime = -9223372036854775807L;
        this.lastFrameTime = -9223372036854775807L;
    }

    private final void handleDisplayAdded(int id) {
    }

    private final void handleDisplayRemoved(int id) {
    }

    private final void handleOtherDisplayAdded(int id) {
    }

    private final void handleOtherDisplayRemoved(int id) {
    }

    public abstract void onFrameAvailable();

    @Override
    public final void onDisplayAdded(int id) {
        int variant = this.displayId;
    }

    @Override
    public final void onDisplayRemoved(int id) {
        int variant = this.displayId;
    }

    public abstract void stop();
}
