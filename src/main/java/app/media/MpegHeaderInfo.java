package app.media;

/**
 * The values of one MPEG audio frame header.
 */
public final class MpegHeaderInfo {
    public final int version;
    public final String mimeType;
    public final int frameSize;
    public final int sampleRate;
    public final int channelCount;
    public final int bitrate;
    public final int samplesPerFrame;

    public MpegHeaderInfo(int version, String mimeType, int frameSize, int sampleRate, int channelCount, int bitrate, int samplesPerFrame) {
        this.version = version;
        this.mimeType = mimeType;
        this.frameSize = frameSize;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.bitrate = bitrate;
        this.samplesPerFrame = samplesPerFrame;
    }
}
