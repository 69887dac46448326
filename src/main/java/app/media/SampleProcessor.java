package app.media;

/**
 * Changes 16-bit interleaved samples in place, keeping its state from one buffer to the next.
 */
public abstract class SampleProcessor {
    public final int sampleRate;
    public final int channelCount;

    public SampleProcessor(int sampleRate, int channelCount) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }

    public abstract void filter(short[] samples, int offset, int count);

    public final void process(short[] samples, int offset, int count) {
        filter(samples, offset, count);
    }
}
