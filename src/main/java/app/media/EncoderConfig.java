/*
 * Immutable set of encoder settings: sample rate, stereo flag, bit rate, channel count, per-frame
 * offsets and a profile value. The frameOffsets array is kept by reference, so later changes by
 * the caller show through.
 */
package app.media;

public final class EncoderConfig {
    public final int sampleRate;
    public final boolean stereo;
    public final int bitRate;
    public final int channels;
    public final int[] frameOffsets;
    public final int profile;

    public EncoderConfig(int sampleRate, boolean stereo, int bitRate, int channels,
                         int[] frameOffsets, int profile) {
        this.sampleRate = sampleRate;
        this.stereo = stereo;
        this.bitRate = bitRate;
        this.channels = channels;
        this.frameOffsets = frameOffsets;
        this.profile = profile;
    }
}
