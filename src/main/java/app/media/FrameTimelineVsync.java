/*
 * Samples vsync timing through Choreographer.VsyncCallback. onFrameAvailable registers for display
 * changes and requests a callback, and each onVsync records the frame time in lastVsyncTime and
 * the period in lastFrameTime, then posts a DelayedAction 500 ms later. stop undoes the
 * registrations and unsets both times, so later release times are not snapped.
 */
package app.media;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Choreographer;

public final class FrameTimelineVsync extends DisplayVsyncListener implements Choreographer.VsyncCallback {
    public final Handler handler;

    public FrameTimelineVsync(Choreographer choreographer, DisplayManager displayManager2) {
        super(choreographer, displayManager2, 0);
        this.handler = TimeUtil.createHandler(null);
    }

    @Override
    public final void stop() {
        this.displayManager.unregisterDisplayListener(this);
        this.handler.removeCallbacksAndMessages(null);
        this.choreographer.removeVsyncCallback(this);
        this.lastVsyncTime = -9223372036854775807L;
        this.lastFrameTime = -9223372036854775807L;
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        // Only a change to the default display (id 0) requests a fresh vsync sample.
        if (displayId == 0) {
            this.choreographer.postVsyncCallback(this);
        }
    }

    public final void onVsync(Choreographer.FrameData frameData) {
        this.lastVsyncTime = frameData.getFrameTimeNanos();
        Choreographer.FrameTimeline[] frameTimelines = frameData.getFrameTimelines();
        if (frameTimelines.length >= 2) {
            // The period is the gap between the first two frame timelines' expected presentation
            // times; with fewer than two timelines or a zero gap it stays unset.
            long expectedPresentationTimeNanos = frameTimelines[1].getExpectedPresentationTimeNanos() - frameTimelines[0].getExpectedPresentationTimeNanos();
            if (expectedPresentationTimeNanos == 0) {
                expectedPresentationTimeNanos = -9223372036854775807L;
            }
            this.lastFrameTime = expectedPresentationTimeNanos;
        } else {
            this.lastFrameTime = -9223372036854775807L;
        }
        this.handler.postDelayed(new DelayedAction(4, this), 500);
    }

    @Override
    public final void onFrameAvailable() {
        Handler createHandler = TimeUtil.createHandler(null);
        this.displayManager.registerDisplayListener(this, createHandler);
        this.choreographer.postVsyncCallback(this);
    }
}
