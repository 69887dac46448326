package app.media;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.upstream.SlidingPercentile;

/**
 * Estimates the network bitrate from the transfers a BaseTransferTracker reports: each finished
 * sample adds its rate, weighted by the square root of its bytes, and the estimate is the weighted
 * median of the recent samples. -1 until a first estimate.
 */
public final class BandwidthEstimator implements TransferObserver {
    public final Clock clock = Clock.DEFAULT;
    public final Median percentile = new Median();
    public int streamCount;
    public long sampleStartTimeMs;
    public long sampleBytesTransferred;
    public long totalElapsedTimeMs;
    public long totalBytesTransferred;
    public long bitrateEstimate = -1L;
    public long lastReportedBitrateEstimate = Long.MIN_VALUE;
    public long lastSampleBytes;
    public int lastSampleElapsedMs;

    /** Keeps the sample unless nothing changed since the last one. */
    public final void notifySample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        if (elapsedMs == 0 && bytesTransferred == 0L && bitrateEstimate == this.lastReportedBitrateEstimate) {
            return;
        }
        this.lastReportedBitrateEstimate = bitrateEstimate;
        this.lastSampleElapsedMs = elapsedMs;
        this.lastSampleBytes = bytesTransferred;
    }

    /** The weighted median of the last samples, up to a total weight of 2000. */
    public static final class Median {
        public final SlidingPercentile samples = new SlidingPercentile(2000);

        public final void addSample(int weight, float value) {
            this.samples.addSample(weight, value);
        }

        public final float getPercentile() {
            return this.samples.getPercentile(0.5f);
        }
    }
}
