package app.media;

/**
 * The fan voice: the level is chopped by a 25 Hz modulation, as if heard through turning blades.
 * The phase carries on over buffer boundaries.
 */
public final class ChannelResampler extends SampleProcessor {
    public static final double RATE_HZ = 25.0d;
    public long frame;

    public ChannelResampler(int sampleRate, int channelCount) {
        super(sampleRate, channelCount);
    }

    @Override
    public final void filter(short[] samples, int offset, int count) {
        int step = Math.max(1, this.channelCount);
        int end = offset + count;
        for (int i = offset; i < end; i += step) {
            double gain = 0.6d + 0.4d * Math.sin(2.0d * Math.PI * RATE_HZ * this.frame / this.sampleRate);
            for (int c = 0; c < step && i + c < end; c++) {
                samples[i + c] = (short) (samples[i + c] * gain);
            }
            this.frame++;
        }
    }
}
