/*
 * Immutable holder of a MIME type, a sample rate and a channel count.
 */
package app.media;

public final class FormatInfo {
    public final int channelCount;
    public final String mimeType;
    public final int sampleRate;

    public FormatInfo(String mimeType, int sampleRate, int channelCount) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.mimeType = mimeType;
    }

    /**
     * Note the argument order: channel count comes before sample rate here, the reverse of the
     * three-argument constructor.
     */
    public FormatInfo(String mimeType, int channelCount, int sampleRate, int unusedInt, long unusedLong) {
        this.mimeType = mimeType;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
    }
}
