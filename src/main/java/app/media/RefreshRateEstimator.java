/*
 * Keeps an exponentially smoothed ratio of reference-time steps to presentation-time steps, each
 * clamped to [0, 1/fps]. setTargetFps must run first because rateRange has no initial value.
 */
package app.media;

import android.util.Range;

public final class RefreshRateEstimator {

    public long lastPresentationTime;
    public long lastReferenceTime;
    public Range rateRange;
    public double smoothedRate;

    public void resetToDefault() {
        this.smoothedRate = (Double) this.rateRange.getUpper();
        this.lastPresentationTime = -9223372036854775807L;
        this.lastReferenceTime = -9223372036854775807L;
    }

    public void setTargetFps(float fps) {
        Preconditions.checkArgument(fps > 0.0f);
        // An fps of 30 gives the range [0, 0.0333]; reset then starts the average at that upper
        // bound.
        this.rateRange = new Range(Double.valueOf(0.0d), Double.valueOf(1.0d / fps));
        reset();
    }

    public void update(long presentationTime, long referenceTime) {
        Preconditions.checkArgument(presentationTime != -9223372036854775807L);
        Preconditions.checkArgument(referenceTime != -9223372036854775807L);
        long previousPresentationTime = this.lastPresentationTime;
        double rate;
        long previousReferenceTime;
        if (previousPresentationTime != -9223372036854775807L
                && (previousReferenceTime = this.lastReferenceTime) != -9223372036854775807L
                && presentationTime != previousPresentationTime) {
            // A first sample or a repeated presentation time uses the upper bound instead of
            // dividing by zero.
            rate = (double) (referenceTime - previousReferenceTime) / (presentationTime - previousPresentationTime);
        } else {
            rate = (Double) this.rateRange.getUpper();
        }
        double clampedRate = ((Double) this.rateRange.clamp(Double.valueOf(rate))).doubleValue();
        // The new rate weighs 0.2 and the history 0.8: at 30 fps the upper bound is 0.0333, and a
        // step of 0.02 moves a smoothed 0.0333 to about 0.0306.
        this.smoothedRate = clampedRate * 0.20000000298023224d + this.smoothedRate * 0.800000011920929d;
        this.lastPresentationTime = presentationTime;
        this.lastReferenceTime = referenceTime;
    }

    public void reset() {
        this.smoothedRate = (Double) this.rateRange.getUpper();
        this.lastPresentationTime = -9223372036854775807L;
        this.lastReferenceTime = -9223372036854775807L;
    }
}
