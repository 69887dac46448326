/*
 * Tracks the vsync timestamp of display 0 and its frame duration in nanoseconds, storing both in
 * inherited fields. onFrameAvailable starts tracking by registering for display changes and
 * posting a Choreographer callback. doFrame then records each frame time and reschedules itself,
 * and a change to display 0 refreshes the frame duration. stop undoes the registration and resets
 * both values.
 */
package app.media;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Choreographer;
import android.view.Display;

public final class DisplayFrameSync extends DisplayVsyncListener implements Choreographer.FrameCallback {
    @Override
    public final void doFrame(long frameTimeNanos) {
        // Reposting with a 500 ms delay samples the vsync time about twice a second instead of on
        // every frame.
        this.lastVsyncTime = frameTimeNanos;
        this.choreographer.postFrameCallbackDelayed(this, 500L);
    }

    @Override
    public final void stop() {
        this.displayManager.unregisterDisplayListener(this);
        this.choreographer.removeFrameCallback(this);
        // Both values go back to Long.MIN_VALUE + 1, the same value stored when the refresh rate
        // can't be read.
        this.lastVsyncTime = -9223372036854775807L;
        this.lastFrameTime = -9223372036854775807L;
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        if (displayId == 0) {
            this.choreographer.postFrameCallback(this);
            Display display = this.displayManager.getDisplay(0);
            long frameTime;
            if (display != null) {
                // Example: a 60 Hz display gives 1e9 / 60 ≈ 16,666,666 ns per frame.
                frameTime = (long) (1.0E9d / ((double) display.getRefreshRate()));
            } else {
                PlayerLog.warn("Unable to query display refresh rate");
                frameTime = -9223372036854775807L;
            }
            this.lastFrameTime = frameTime;
        }
    }

    @Override
    public final void onFrameAvailable() {
        // Display change callbacks are delivered through the handler that TimeUtil creates here.
        Handler handler = TimeUtil.createHandler(null);
        DisplayManager displayManager = this.displayManager;
        displayManager.registerDisplayListener(this, handler);
        this.choreographer.postFrameCallback(this);
        Display display = displayManager.getDisplay(0);
        long frameTime;
        if (display != null) {
            frameTime = (long) (1.0E9d / ((double) display.getRefreshRate()));
        } else {
            PlayerLog.warn("Unable to query display refresh rate");
            frameTime = -9223372036854775807L;
        }
        this.lastFrameTime = frameTime;
    }

    public DisplayFrameSync(Choreographer choreographer, DisplayManager displayManager, int i) {
        super(choreographer, displayManager, i);
    }
}
