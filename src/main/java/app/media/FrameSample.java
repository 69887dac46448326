package app.media;

/**
 * How the samples of one sample description are encrypted: whether they are (ready), the size of
 * each sample's own IV (refSize, 0 when all share data as their IV).
 */
public final class FrameSample {
    public final boolean ready;
    public final int refSize;
    public final byte[] data;

    public FrameSample(boolean ready, int refSize, byte[] data) {
        this.ready = ready;
        this.refSize = refSize;
        this.data = data;
    }
}
