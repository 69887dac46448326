/*
 * Immutable pairing of a temporal layer count and a capture frame rate, compared and hashed on
 * both fields and printed with a fixed label.
 */
package app.media;

public final class CaptureConfig implements Labeled {
    public final int temporalLayerCount;
    public final float captureFrameRate;

    public CaptureConfig(int temporalLayerCount, float captureFrameRate) {
        this.captureFrameRate = captureFrameRate;
        this.temporalLayerCount = temporalLayerCount;
    }

    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CaptureConfig dr = (CaptureConfig) o;
        return this.captureFrameRate == dr.captureFrameRate && this.temporalLayerCount == dr.temporalLayerCount;
    }

    
    @Override
    public int hashCode() {
        // Seeds with 17 * 31 = 527 plus the boxed float's hash, multiplies by 31 and adds the
        // layer count.
        return ((Float.valueOf(this.captureFrameRate).hashCode() + 527) * 31) + this.temporalLayerCount;
    }

    
    @Override
    public String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.temporalLayerCount;
    }
}
