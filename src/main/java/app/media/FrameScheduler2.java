/*
 * Decides, frame by frame, whether a decoded video frame is rendered now, handed to FrameCallback,
 * or given a release time, and handleFrame reports the outcome as an int code. Each new
 * presentation time feeds the shared FrameRateController and its FrameWindow, whose averaged frame
 * duration smooths release times against an anchor recorded on the previous frame. A
 * DisplayVsyncListener created in start then snaps the result to the display's vsync grid.
 * setState, setSurface, setSeeking and start change the state, surface flag and join deadline that
 * handleFrame and shouldWait read.
 */
package app.media;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Surface;

public final class FrameScheduler2 {

    public final FrameCallback callback;
    public final FrameRateController clock;
    public final long joiningTimeout;
    /**
     * Set when a frame arrives without a surface and the callback does not release it, unless
     * playback is started and the frame is under 30 ms early. While it is set, shouldWait holds
     * for a ready renderer; setSurface clears it.
     */
    public boolean frameDropped;
    /**
     * Playback position of the first frame handled after start, or the unset sentinel; state 3 and
     * the release path compare against it.
     */
    public long initialFrameTime;
    /**
     * Wall-clock time of start in microseconds; state 3 uses it to require more than 100 ms since
     * start.
     */
    public long startRealtime;
    public boolean hasSurface;
    /**
     * Presentation time last fed to the frame-rate tracker, so a repeated frame is not counted
     * twice.
     */
    public long lastFrameTime;
    public boolean started;
    public boolean seeking;
    public ClockSource clockSource;
    /**
     * elapsedRealtime in milliseconds until which joining lasts, or the unset sentinel when no
     * join is pending.
     */
    public long deadline;
    /**
     * Ranges over 0 to 3 for handleFrame's render-now switch; any other value makes it throw.
     */
    public int state;
    public float playbackSpeed;

    public FrameScheduler2(Context context, FrameCallback frameCallback, long timeoutMs) {
        this.callback = frameCallback;
        this.joiningTimeout = timeoutMs;
        this.clock = new FrameRateController(context, 0);
        this.state = 0;
        // -9223372036854775807L serves as the unset sentinel for every time field here.
        this.initialFrameTime = -9223372036854775807L;
        this.lastFrameTime = -9223372036854775807L;
        this.deadline = -9223372036854775807L;
        this.playbackSpeed = 1.0f;
        this.clockSource = ClockSource.SYSTEM;
    }

    /**
     * Rejects zero and negative speeds; an unchanged speed returns early so the controller is not
     * recomputed.
     */
    public final void setPlaybackSpeed(float speed) {
        Preconditions.checkArgument(speed > 0.0f);
        if (speed == this.playbackSpeed) {
            return;
        }
        this.playbackSpeed = speed;
        FrameRateController frameRateController = this.clock;
        frameRateController.playbackSpeed = speed;
        frameRateController.updatePlaybackFrameRate(false);
    }

    public final void start() {
        this.started = true;
        this.clockSource.getClass();
        // Stored in microseconds, the unit handleFrame uses when it measures time since start.
        this.startRealtime = TimeUtil.millisToMicros(SystemClock.elapsedRealtime());
        FrameRateController frameRateController = this.clock;
        frameRateController.started = true;
        frameRateController.resetAdjustment();
        DisplayManager displayManager = (DisplayManager) frameRateController.context.getSystemService("display");
        DisplayVsyncListener displayVsyncListener = null;
        if (displayManager != null) {
            Choreographer instance = null;
            // If Choreographer is unavailable, the controller gets a null listener, so handleFrame
            // skips vsync snapping and only smooths the release time.
            try {
                instance = Choreographer.getInstance();
            } catch (RuntimeException e) {
                AndroidCompat.logInfoWithThrowable("Vsync sampling disabled due to platform error", e);
            }
            if (instance != null) {
                // Choreographer.VsyncCallback with frame timelines, which FrameTimelineVsync
                // implements, exists from API 33; older versions use DisplayFrameSync.
                if (Build.VERSION.SDK_INT >= 33) {
                    displayVsyncListener = new FrameTimelineVsync(instance, displayManager);
                } else {
                    displayVsyncListener = new DisplayFrameSync(instance, displayManager, 0);
                }
            }
        }
        frameRateController.displayListener = displayVsyncListener;
        if (displayVsyncListener != null) {
            // Starts vsync sampling before the playback frame rate is recomputed.
            displayVsyncListener.onFrameAvailable();
        }
        frameRateController.updatePlaybackFrameRate(false);
    }

    /**
     * Any call arms a join deadline of now plus joiningTimeout milliseconds, so 5000 gives
     * elapsedRealtime + 5000; a timeout of zero or less clears it. handleFrame treats a set
     * deadline as joining only while seeking is false.
     */
    public final void setSeeking(boolean seeking) {
        this.seeking = seeking;
        long timeout = this.joiningTimeout;
        if (timeout > 0) {
            this.clockSource.getClass();
            timeout = SystemClock.elapsedRealtime() + timeout;
        } else {
            timeout = -9223372036854775807L;
        }
        this.deadline = timeout;
    }

    public final int handleFrame(long presentationTimeUs, long positionUs, long elapsedRealtimeUs, long outputStreamStartPositionUs, boolean decodeOnly, boolean lastFrame, FrameInfo frameInfo) {
        // Both outputs start unset so early returns leave no stale values from the previous frame.
        frameInfo.earlyUs = -9223372036854775807L;
        frameInfo.releaseTimeNs = -9223372036854775807L;
        // The first frame after start fixes the reference position.
        if (this.started && this.initialFrameTime == -9223372036854775807L) {
            this.initialFrameTime = positionUs;
        }
        // Only a new presentation time updates the tracker; a re-queued frame goes straight to
        // timing.
        if (this.lastFrameTime != presentationTimeUs) {
            FrameRateController frameRateController = this.clock;
            long lastUpdateTime = frameRateController.lastUpdateTime;
            // Promotes the anchor recorded on the previous call into the start fields.
            // frameRateSum takes the release time in nanoseconds kept in lastFrameRate,
            // stableSinceTime takes its presentation time, lastChangeTime its vsync bias, and
            // startTime its frame count; -1 means no anchor yet.
            if (lastUpdateTime != -1L) {
                frameRateController.startTime = lastUpdateTime;
                frameRateController.frameRateSum = frameRateController.lastFrameRate;
                frameRateController.stableSinceTime = frameRateController.lastFrameTime;
                frameRateController.lastChangeTime = frameRateController.pendingUpdateTime;
            }
            frameRateController.frameCount += 1L;
            long nanos = presentationTimeUs * 1000L;
            FrameWindow frameWindow = (FrameWindow) frameRateController.frameTracker;
            ((SampleWindow) frameWindow.currentWindow).add(nanos);
            // currentWindow holds the accepted frame-duration sample, and once it is full
            // candidate tracking stops. Otherwise previousWindow is a candidate started from the
            // previous timestamp. It is restarted when the flag of its newest sample is set, read
            // from slot (addedCount - 1) % 15, so addedCount 16 reads slot 0.
            if (((SampleWindow) frameWindow.currentWindow).isFull()) {
                frameWindow.isTracking = false;
            } else if (frameWindow.lastTimestampUs != -9223372036854775807L) {
                if (frameWindow.isTracking) {
                    SampleWindow previousWindow = (SampleWindow) frameWindow.previousWindow;
                    long addedCount = previousWindow.addedCount;
                    boolean lastFlag;
                    if (addedCount == 0L) {
                        lastFlag = false;
                    } else {
                        int index = (int) ((addedCount - 1L) % 15L);
                        lastFlag = previousWindow.validFlags[index];
                    }
                    if (lastFlag) {
                        ((SampleWindow) frameWindow.previousWindow).reset();
                        ((SampleWindow) frameWindow.previousWindow).add(frameWindow.lastTimestampUs);
                    }
                } else {
                    ((SampleWindow) frameWindow.previousWindow).reset();
                    ((SampleWindow) frameWindow.previousWindow).add(frameWindow.lastTimestampUs);
                }
                frameWindow.isTracking = true;
                ((SampleWindow) frameWindow.previousWindow).add(nanos);
            }
            // A full candidate replaces currentWindow, and the old current window becomes the next
            // candidate.
            if (frameWindow.isTracking && ((SampleWindow) frameWindow.previousWindow).isFull()) {
                SampleWindow currentWindow = (SampleWindow) frameWindow.currentWindow;
                frameWindow.currentWindow = (SampleWindow) frameWindow.previousWindow;
                frameWindow.previousWindow = currentWindow;
                frameWindow.isTracking = false;
            }
            frameWindow.lastTimestampUs = nanos;
            // Counts frames since currentWindow was last full; it stays 0 while the window is
            // full.
            frameWindow.framesSinceReset = ((SampleWindow) frameWindow.currentWindow).isFull() ? 0 : frameWindow.framesSinceReset + 1;
            frameRateController.updateMediaFrameRate();
            this.lastFrameTime = presentationTimeUs;
        }
        // Time until the frame is due, scaled by speed: pts 1,040,000 µs at position 1,000,000 µs
        // and speed 2 gives 20,000 µs. When started, the wall time since elapsedRealtimeUs is
        // subtracted, so 5 ms later the value is 15,000 µs.
        long earlyUs = (long) ((double) (presentationTimeUs - positionUs) / this.playbackSpeed);
        if (this.started) {
            this.clockSource.getClass();
            earlyUs -= TimeUtil.millisToMicros(SystemClock.elapsedRealtime()) - elapsedRealtimeUs;
        }
        frameInfo.earlyUs = earlyUs;
        // A decode-only frame returns 3 unless it is the last frame.
        if (decodeOnly && !lastFrame) {
            return 3;
        }
        // Without a surface the callback decides. If it declines, a started frame under 30 ms
        // early returns 3, and anything else marks frameDropped and returns 5.
        if (!this.hasSurface) {
            if (!this.callback.tryReleaseFrame(earlyUs, positionUs, lastFrame, true)) {
                if (this.started && frameInfo.earlyUs < 30000) {
                    return 3;
                }
                this.frameDropped = true;
                return 5;
            } else {
                return 4;
            }
        }
        boolean renderNow;
        // Render-now is possible only when no join is pending or a seek is in progress. State 0
        // renders once started, 1 always, and 2 once position reaches outputStreamStartPositionUs.
        // State 3 renders only if started, the position has moved off initialFrameTime, the frame
        // is over 30 ms late and more than 100 ms have passed since start.
        if (this.deadline == -9223372036854775807L || this.seeking) {
            int currentState = this.state;
            if (currentState == 0) {
                renderNow = this.started;
            } else if (currentState == 1) {
                renderNow = true;
            } else if (currentState == 2) {
                renderNow = positionUs >= outputStreamStartPositionUs;
            } else if (currentState == 3) {
                this.clockSource.getClass();
                long sinceStartUs = TimeUtil.millisToMicros(SystemClock.elapsedRealtime()) - this.startRealtime;
                long firstPositionUs = this.initialFrameTime;
                renderNow = this.started
                        && firstPositionUs != -9223372036854775807L
                        && firstPositionUs != positionUs
                        && earlyUs < -30000L
                        && sinceStartUs > 100000L;
            } else {
                throw new IllegalStateException();
            }
        } else {
            renderNow = false;
        }
        if (renderNow) {
            return 0;
        }
        // Release times are computed only after start and once the position has moved off the
        // first frame's position; otherwise 5 is returned.
        if (this.started && positionUs != this.initialFrameTime) {
            this.clockSource.getClass();
            long nanoTime = System.nanoTime();
            FrameRateController frameRateController = this.clock;
            // Raw release time: now plus earlyUs converted to nanoseconds.
            long releaseTimeNs = frameInfo.earlyUs * 1000L + nanoTime;
            // With an anchor, the expected release is the anchor's release time plus the media
            // time since the anchor, divided by speed. That media time is frames since the anchor
            // times the average frame duration when currentWindow is full, and the
            // presentation-time difference otherwise. An anchor at 1,000,000,000 ns with 3 frames
            // of 33,333,333 ns at speed 1 gives 1,100,000,000 ns.
            if (frameRateController.startTime != -1L) {
                float elapsed;
                float speed;
                if (((SampleWindow) ((FrameWindow) frameRateController.frameTracker).currentWindow).isFull()) {
                    FrameWindow frameWindow = (FrameWindow) frameRateController.frameTracker;
                    long frameDurationNs;
                    if (((SampleWindow) frameWindow.currentWindow).isFull()) {
                        SampleWindow currentWindow = (SampleWindow) frameWindow.currentWindow;
                        long durationCount = currentWindow.matchingFrameCount;
                        frameDurationNs = durationCount == 0L ? 0L : currentWindow.matchingDurationNs / durationCount;
                    } else {
                        frameDurationNs = -9223372036854775807L;
                    }
                    elapsed = (frameRateController.frameCount - frameRateController.startTime) * frameDurationNs;
                    speed = frameRateController.playbackSpeed;
                } else {
                    elapsed = (presentationTimeUs - frameRateController.stableSinceTime) * 1000L;
                    speed = frameRateController.playbackSpeed;
                }
                long offsetNs = (long) (elapsed / speed);
                long candidateNs = frameRateController.frameRateSum + offsetNs;
                // Within 20 ms of the raw time the smoothed value wins, so a raw 1,105,000,000 is
                // 5 ms away and 1,100,000,000 is kept. A larger gap resets the controller's
                // adjustment instead.
                if (Math.abs(releaseTimeNs - candidateNs) <= 20000000L) {
                    releaseTimeNs = candidateNs;
                } else {
                    frameRateController.resetAdjustment();
                }
            }
            // Records this frame as the anchor that the next new frame promotes.
            frameRateController.lastUpdateTime = frameRateController.frameCount;
            frameRateController.lastFrameRate = releaseTimeNs;
            frameRateController.lastFrameTime = presentationTimeUs;
            DisplayVsyncListener displayVsyncListener = (DisplayVsyncListener) frameRateController.displayListener;
            if (displayVsyncListener != null) {
                long vsyncTime = displayVsyncListener.lastVsyncTime;
                long vsyncDuration = ((DisplayVsyncListener) frameRateController.displayListener).lastFrameTime;
                // Snapping needs both a vsync time and a known period from the listener.
                if (vsyncTime != -9223372036854775807L && vsyncDuration != -9223372036854775807L) {
                    // Snap the release time to a vsync, moved earlier by 80% of a vsync period.
                    long nextVsync = (releaseTimeNs - vsyncTime) / vsyncDuration * vsyncDuration + vsyncTime;
                    long previousVsync;
                    // Places the release time in the interval (previousVsync, nextVsync].
                    if (releaseTimeNs <= nextVsync) {
                        previousVsync = nextVsync - vsyncDuration;
                    } else {
                        previousVsync = nextVsync;
                        nextVsync += vsyncDuration;
                    }
                    long toNext = nextVsync - releaseTimeNs;
                    long fromPrevious = releaseTimeNs - previousVsync;
                    long abs = Math.abs(toNext - fromPrevious);
                    // Hysteresis around the midpoint between two vsyncs. Since toNext +
                    // fromPrevious is one period, abs < period/2 means within a quarter period of
                    // the midpoint. Very near it (abs < period/4), the previous bias is kept or,
                    // if there is none, a quarter period toward the nearer vsync is chosen.
                    // Elsewhere in that band the bias is 0, and outside it the last bias carries
                    // over. With period 16,666,666 and fromPrevious 8,000,000, abs is 666,666, the
                    // bias is +4,166,666 and previousVsync is picked.
                    if (abs < vsyncDuration / 2L) {
                        long quarter = vsyncDuration / 4L;
                        if (abs < quarter) {
                            long lastChangeTime = frameRateController.lastChangeTime;
                            if (lastChangeTime != 0L) {
                                frameRateController.pendingUpdateTime = lastChangeTime;
                            } else {
                                frameRateController.pendingUpdateTime = toNext < fromPrevious ? -quarter : quarter;
                            }
                        } else {
                            frameRateController.pendingUpdateTime = 0L;
                        }
                    } else {
                        frameRateController.pendingUpdateTime = frameRateController.lastChangeTime;
                    }
                    // A positive bias favors previousVsync and a negative one nextVsync.
                    releaseTimeNs = (toNext + frameRateController.pendingUpdateTime >= fromPrevious ? previousVsync : nextVsync) - vsyncDuration * 80L / 100L;
                }
            }
            frameInfo.releaseTimeNs = releaseTimeNs;
            // earlyUs is rewritten from the snapped time, so the callback and the thresholds below
            // see the actual lead.
            long adjustedEarlyUs = frameInfo.earlyUs = (releaseTimeNs - nanoTime) / 1000L;
            // Joining means a deadline is armed and no seek is in progress. It is passed to the
            // callback and turns a late frame's result from 2 into 3.
            boolean joining = this.deadline != -9223372036854775807L && !this.seeking;
            if (this.callback.tryReleaseFrame(adjustedEarlyUs, positionUs, lastFrame, joining)) {
                return 4;
            }
            long finalEarlyUs = frameInfo.earlyUs;
            // More than 30 ms late and not the last frame returns 3 while joining and 2 otherwise.
            // Up to 50 ms early returns 1, and anything earlier falls through to 5.
            if (finalEarlyUs < -30000L && !lastFrame) {
                return joining ? 3 : 2;
            }
            if (finalEarlyUs <= 50000L) {
                return 1;
            }
        }
        return 5;
    }

    /**
     * A new format frame rate clears both sample windows, so the averaged frame duration is
     * rebuilt from scratch.
     */
    public final void setVideoFrameRate(float frameRate) {
        FrameRateController frameRateController = this.clock;
        frameRateController.formatFrameRate = frameRate;
        FrameWindow frameWindow = (FrameWindow) frameRateController.frameTracker;
        ((SampleWindow) frameWindow.currentWindow).reset();
        ((SampleWindow) frameWindow.previousWindow).reset();
        frameWindow.isTracking = false;
        frameWindow.lastTimestampUs = -9223372036854775807L;
        frameWindow.framesSinceReset = 0;
        frameRateController.updateMediaFrameRate();
    }

    public final void setSurface(Surface surface) {
        // Every call clears frameDropped. Only a different surface clears the controller's frame
        // rate before the switch and recomputes it after.
        this.hasSurface = surface != null;
        this.frameDropped = false;
        FrameRateController frameRateController = this.clock;
        if (frameRateController.surface != surface) {
            frameRateController.clearFrameRate();
            frameRateController.surface = surface;
            frameRateController.updatePlaybackFrameRate(true);
        }
        // Caps the state at 1, so 3 becomes 1 and 0 stays 0.
        this.state = Math.min(this.state, 1);
    }

    public final boolean shouldWait(boolean rendererReady) {
        // A ready renderer in state 3, or one that has dropped a frame for lack of a surface, ends
        // any join and reports true. Otherwise true is returned only while elapsedRealtime is
        // before the armed deadline, which is cleared once it passes.
        if (rendererReady && (this.state == 3 || (!this.hasSurface && this.frameDropped))) {
            this.deadline = -9223372036854775807L;
            return true;
        } else if (this.deadline == -9223372036854775807L) {
            return false;
        } else {
            this.clockSource.getClass();
            if (SystemClock.elapsedRealtime() < this.deadline) {
                return true;
            }
            this.deadline = -9223372036854775807L;
            return false;
        }
    }

    public final void setState(int mode) {
        // Mode 0 sets state 1, mode 1 sets state 0, mode 2 caps the state at 2, and any other mode
        // throws. Each accepted mode also resets the controller's adjustment.
        if (mode != 0) {
            if (mode == 1) {
                this.state = 0;
            } else if (mode != 2) {
                throw new IllegalStateException();
            } else {
                this.state = Math.min(this.state, 2);
            }
        } else {
            this.state = 1;
        }
        this.clock.resetAdjustment();
    }
}
