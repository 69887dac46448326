/*
 * Immutable value holding a stream's fourCC together with its channel count, sample rate, sample
 * size, buffer size and max bitrate. getType returns a fixed tag and getStreamType classifies the
 * fourCC.
 */
package app.media;

public final class StreamDescriptor implements TypedDescriptor {
    public final int fourCc;
    public final int channelCount;
    public final int sampleRate;
    public final int sampleSizeBits;
    public final int bufferSize;
    public final int maxBitrate;

    public StreamDescriptor(int fourCc, int channelCount, int sampleRate, int sampleSizeBits, int bufferSize, int maxBitrate) {
        this.fourCc = fourCc;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.sampleSizeBits = sampleSizeBits;
        this.bufferSize = bufferSize;
        this.maxBitrate = maxBitrate;
    }

    @Override
    public final int getType() {
        return 1752331379;
    }

    // the fourCC values are "vids", "auds" and "txts" read as little-endian ints
    public final int getStreamType() {
        // vids gives 2, auds 1 and txts 3. Any other code is logged as hex and yields -1, so
        // callers see -1 for an unsupported stream.
        switch (fourCc) {
            case 1935960438:
                return 2;
            case 1935963489:
                return 1;
            case 1937012852:
                return 3;
            default: {
                DensityUtil.logFine("Found unsupported streamType fourCC: " +  Integer.toHexString(fourCc));
                return -1;
            }
        }
    }
}
