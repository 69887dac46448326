package app.media;

import android.media.MediaCodec;

/**
 * Keeps the presentation times handed to the muxer increasing: a buffer at or before the last
 * time is moved one frame interval after it.
 */
public final class TimestampTracker {
    public final long intervalUs;
    public long lastPts = -1L;
    public long lastPresentationTimeUs = -1L;

    public TimestampTracker(long intervalUs) {
        this.intervalUs = intervalUs;
    }

    public final void record(MediaCodec.BufferInfo info) {
        if (this.lastPts >= 0 && info.presentationTimeUs <= this.lastPts) {
            info.presentationTimeUs = this.lastPts + this.intervalUs;
        }
        this.lastPts = info.presentationTimeUs;
        this.lastPresentationTimeUs = info.presentationTimeUs;
    }

    public final void update(MediaCodec.BufferInfo info) {
        record(info);
    }
}
