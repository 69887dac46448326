/*
 * Tells the Android Surface (API 30 and up) the frame rate the content plays at. The media rate
 * comes from the FrameWindow's current sample window when its measurement is usable, and from the
 * format's rate otherwise. A new rate replaces the old one only if it clears a change threshold;
 * then the playback step multiplies it by playbackSpeed and calls Surface.setFrameRate only when
 * the result differs from the last value sent, or when forced. State is shared through surface,
 * started, frameRate, playbackSpeed and surfaceFrameRate. The two parallel sets of update and
 * clear methods differ only in which window check they use and the log level for failures.
 */
package app.media;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Surface;

public final class FrameRateController {
    public long pendingUpdateTime;
    public long vsyncDurationNs;
    public DisplayManager.DisplayListener displayListener;
    public long vsyncOffsetNs;
    public Surface surface;
    public long frameCount;
    public long startTime;
    /**
     * Last rate sent to the surface, 0 after clearing; compared before each call so an unchanged
     * value isn't sent again.
     */
    public float surfaceFrameRate;
    public long lastUpdateTime;
    public boolean started;
    /**
     * Media rate in frames per second, or -1 when unknown; it is multiplied by playbackSpeed
     * before it reaches the surface.
     */
    public float frameRate;
    public long frameRateSum;
    public long lastFrameRate;
    public long lastChangeTime;
    public long stableSinceTime;
    public long lastFrameTime;
    public final Context context;
    /**
     * Always the FrameWindow built in the constructor; the update methods cast it back.
     */
    public final Object frameTracker;
    /**
     * Rate from the stream format, used when the current window can't give one; starts at -1,
     * meaning unknown.
     */
    public float formatFrameRate;
    public float playbackSpeed;
    /**
     * A value of Integer.MIN_VALUE turns off every setFrameRate call below; the constructor starts
     * it at 0.
     */
    public int changeStrategy;

    /**
     * variant only picks the argument given to both SampleWindow objects; every other field starts
     * the same: format rate unknown, speed 1.0, strategy 0.
     */
    public FrameRateController(Context context, int variant) {
        switch (variant) {
            case 1: {
                this.context = context;
                FrameWindow frameWindow = new FrameWindow();
                frameWindow.currentWindow = new SampleWindow(1);
                frameWindow.previousWindow = new SampleWindow(1);
                frameWindow.lastTimestampUs = -9223372036854775807L;
                this.frameTracker = frameWindow;
                this.formatFrameRate = -1.0f;
                this.playbackSpeed = 1.0f;
                this.changeStrategy = 0;
                return;
            }
            default: {
                this.context = context;
                FrameWindow frameWindow = new FrameWindow();
                frameWindow.currentWindow = new SampleWindow(0);
                frameWindow.previousWindow = new SampleWindow(0);
                frameWindow.lastTimestampUs = -9223372036854775807L;
                this.frameTracker = frameWindow;
                this.formatFrameRate = -1.0f;
                this.playbackSpeed = 1.0f;
                this.changeStrategy = 0;
                return;
            }
        }
    }

    /**
     * Sends rate 0 with default compatibility, so the surface drops its hint. The call is skipped
     * when the rate sent is already 0, when the surface is missing or invalid, or when the
     * strategy is Integer.MIN_VALUE.
     */
    public void clearSurfaceFrameRate() {
        if (Build.VERSION.SDK_INT >= 30) {
            Surface surface = this.surface;
            if (surface != null && this.changeStrategy != Integer.MIN_VALUE && this.surfaceFrameRate != 0.0f && surface.isValid()) {
                // Recorded before the call, so even a failed call counts as cleared, and a later
                // unforced update with rate 0 won't repeat it.
                this.surfaceFrameRate = 0.0f;
                Surface target = this.surface;
                try {
                    target.setFrameRate(0.0f, 0);
                } catch (IllegalStateException e) {
                    DensityUtil.logWarnWithThrowable("Failed to call Surface.setFrameRate", e);
                }
            }
        }
    }

    /**
     * Sends frameRate × playbackSpeed, or 0 when not started or when the media rate is -1. For
     * example, 30 fps at speed 2.0 sends 60.0. forceUpdate resends even an unchanged value.
     */
    public void updatePlaybackFrameRate(boolean forceUpdate) {
        if (Build.VERSION.SDK_INT >= 30) {
            Surface surface = this.surface;
            if (surface != null && this.changeStrategy != Integer.MIN_VALUE && surface.isValid()) {
                float rate;
                if (this.started && this.frameRate != -1.0f) {
                    rate = this.frameRate * this.playbackSpeed;
                } else {
                    rate = 0.0f;
                }
                if (forceUpdate || this.surfaceFrameRate != rate) {
                    this.surfaceFrameRate = rate;
                    Surface target = this.surface;
                    // Compatibility 1 (fixed source) goes with a real rate, and 0 (default) goes
                    // with the clearing rate 0.
                    int compatibility = rate == 0.0f ? 0 : 1;
                    try {
                        target.setFrameRate(rate, compatibility);
                    } catch (IllegalStateException e) {
                        DensityUtil.logDebugWithThrowable("Failed to call Surface.setFrameRate", e);
                    }
                }
            }
        }
    }

    public void updateMediaFrameRate() {
        if (Build.VERSION.SDK_INT >= 30 && this.surface != null) {
            FrameWindow frameWindow = (FrameWindow) this.frameTracker;
            float rate;
            // A synced window gives a measured rate; otherwise the format rate is used, which may
            // be -1.
            if (((SampleWindow) frameWindow.currentWindow).isSynced()) {
                if (((SampleWindow) frameWindow.currentWindow).isSynced()) {
                    SampleWindow current = (SampleWindow) frameWindow.currentWindow;
                    long count = current.matchingFrameCount;
                    // The average frame duration in ns, from integer division, is turned into fps.
                    // For example, 1,000,000,000 ns over 30 frames gives 33,333,333 ns, about 30.0
                    // fps.
                    rate = (float) (1E09 / (count != 0L ? current.matchingDurationNs / count : 0L));
                } else {
                    rate = -1.0f;
                }
            } else {
                rate = this.formatFrameRate;
            }
            float currentRate = this.frameRate;
            if (rate != currentRate) {
                // When both rates are known, small moves are ignored. On a long window, 30.0 to
                // 29.97 (a difference of 0.03) stays at 30.0; on a short one, 30.0 to 29.5 is
                // ignored because it needs a full 1.0.
                if (rate != -1.0f && currentRate != -1.0f) {
                    // Long stable sequences allow a finer change threshold.
                    float threshold = ((SampleWindow) frameWindow.currentWindow).isSynced()
                            && (((SampleWindow) frameWindow.currentWindow).isSynced() ? ((SampleWindow) frameWindow.currentWindow).matchingDurationNs : -9223372036854775807L) >= 5000000000L ? 0.1f : 1.0f;
                    if (!(Math.abs(rate - this.frameRate) >= threshold)) {
                        return;
                    }
                } else if (rate == -1.0f && frameWindow.framesSinceReset < 30) {
                    return;
                }
                this.frameRate = rate;
                // This call is unforced, so the surface is only called if frameRate ×
                // playbackSpeed ends up different.
                updatePlaybackFrameRate(false);
            }
        }
    }

    /**
     * Same checks and steps as clearSurfaceFrameRate, but a failed call is logged at debug level.
     */
    public void clearFrameRate() {
        if (Build.VERSION.SDK_INT >= 30) {
            Surface surface = this.surface;
            if (surface != null && this.changeStrategy != Integer.MIN_VALUE && this.surfaceFrameRate != 0.0f && surface.isValid()) {
                this.surfaceFrameRate = 0.0f;
                Surface target = this.surface;
                try {
                    target.setFrameRate(0.0f, 0);
                } catch (IllegalStateException e) {
                    DensityUtil.logDebugWithThrowable("Failed to call Surface.setFrameRate", e);
                }
            }
        }
    }

    /**
     * Same flow as updateMediaFrameRate, but hasMatched() on the current window decides whether
     * its measurement is used, and the result goes through updateSurfacePlaybackFrameRate.
     */
    public void updateSurfaceMediaFrameRate() {
        if (Build.VERSION.SDK_INT >= 30 && this.surface != null) {
            FrameWindow frameWindow = (FrameWindow) this.frameTracker;
            float rate;
            if (((SampleWindow) frameWindow.currentWindow).hasMatched()) {
                if (((SampleWindow) frameWindow.currentWindow).hasMatched()) {
                    SampleWindow current = (SampleWindow) frameWindow.currentWindow;
                    long count = current.matchingFrameCount;
                    rate = (float) (1E09 / (count != 0L ? current.matchingDurationNs / count : 0L));
                } else {
                    rate = -1.0f;
                }
            } else {
                rate = this.formatFrameRate;
            }
            float currentRate = this.frameRate;
            if (rate != currentRate) {
                if (rate != -1.0f && currentRate != -1.0f) {
                    // A matching duration of at least 5,000,000,000 ns (5 s) picks the 0.1
                    // threshold; anything shorter, or an unmatched window, needs 1.0.
                    float threshold = ((SampleWindow) frameWindow.currentWindow).hasMatched()
                            && (((SampleWindow) frameWindow.currentWindow).hasMatched() ? ((SampleWindow) frameWindow.currentWindow).matchingDurationNs : -9223372036854775807L) >= 5000000000L ? 0.1f : 1.0f;
                    if (!(Math.abs(rate - this.frameRate) >= threshold)) {
                        return;
                    }
                } else if (rate == -1.0f && frameWindow.framesSinceReset < 30) {
                    return;
                }
                this.frameRate = rate;
                updateSurfacePlaybackFrameRate(false);
            }
        }
    }

    /**
     * Same as updatePlaybackFrameRate, except that a failed call is logged as a warning.
     */
    public void updateSurfacePlaybackFrameRate(boolean forceUpdate) {
        if (Build.VERSION.SDK_INT >= 30) {
            Surface surface = this.surface;
            if (surface != null && this.changeStrategy != Integer.MIN_VALUE && surface.isValid()) {
                float rate;
                if (this.started && this.frameRate != -1.0f) {
                    rate = this.frameRate * this.playbackSpeed;
                } else {
                    rate = 0.0f;
                }
                if (forceUpdate || this.surfaceFrameRate != rate) {
                    this.surfaceFrameRate = rate;
                    Surface target = this.surface;
                    int compatibility = rate == 0.0f ? 0 : 1;
                    try {
                        target.setFrameRate(rate, compatibility);
                    } catch (IllegalStateException e) {
                        DensityUtil.logWarnWithThrowable("Failed to call Surface.setFrameRate", e);
                    }
                }
            }
        }
    }

    /**
     * Sets the frame count and the pending and change times back to 0, and the start and last
     * update times to -1. The rate fields and the surface are left as they are.
     */
    public void resetAdjustment() {
        this.frameCount = 0L;
        this.startTime = -1L;
        this.lastUpdateTime = -1L;
        this.pendingUpdateTime = 0L;
        this.lastChangeTime = 0L;
    }

    /**
     * Performs the same reset as resetAdjustment.
     */
    public void resetFrameAdjustment() {
        this.frameCount = 0L;
        this.startTime = -1L;
        this.lastUpdateTime = -1L;
        this.pendingUpdateTime = 0L;
        this.lastChangeTime = 0L;
    }
}
