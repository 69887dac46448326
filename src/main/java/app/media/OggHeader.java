package app.media;

import androidx.media3.common.util.ParsableBitArray;

/**
 * The stream info of a FLAC stream carried in Ogg. blockSize0 and blockSize1 are the smallest and
 * largest block sizes in samples, maxPageSize and bitrateMax the smallest and largest frame sizes
 * in bytes, bitrateMin the channel count and bitrateNominal the bits per sample. durationUs and
 * totalSamples both hold the total sample count.
 */
public final class OggHeader {
    public final int sampleRate;
    public final int bitrateMax;
    public final int maxPageSize;
    public final int blockSize0;
    public final int bitrateNominal;
    public final int bitrateMin;
    public final int blockSize1;
    public final long durationUs;
    public final long totalSamples;
    public final TaggedHolder seekTable;
    public final Object metadata;

    /**
     * Parses the stream info block that starts offset bytes and bitOffset bits into data.
     */
    public OggHeader(byte[] data, int offset, int bitOffset) {
        ParsableBitArray bits = new ParsableBitArray(data);
        bits.setPosition(offset * 8 + bitOffset);
        this.blockSize0 = bits.readBits(16);
        this.blockSize1 = bits.readBits(16);
        this.maxPageSize = bits.readBits(24);
        this.bitrateMax = bits.readBits(24);
        this.sampleRate = bits.readBits(20);
        this.bitrateMin = bits.readBits(3) + 1;
        this.bitrateNominal = bits.readBits(5) + 1;
        this.totalSamples = bits.readBitsToLong(36);
        this.durationUs = this.totalSamples;
        this.seekTable = null;
        this.metadata = null;
    }

    public OggHeader(int sampleRate, int bitrateMax, int maxPageSize, int blockSize0, int bitrateNominal, int bitrateMin, int blockSize1, long durationUs, TaggedHolder seekTable, StreamMetadata metadata) {
        this.sampleRate = sampleRate;
        this.bitrateMax = bitrateMax;
        this.maxPageSize = maxPageSize;
        this.blockSize0 = blockSize0;
        this.bitrateNominal = bitrateNominal;
        this.bitrateMin = bitrateMin;
        this.blockSize1 = blockSize1;
        this.durationUs = durationUs;
        this.totalSamples = durationUs;
        this.seekTable = seekTable;
        this.metadata = metadata;
    }

    /**
     * The audio/flac format of the stream; id3 entries, when given, follow the stream's own
     * metadata.
     */
    public final Format2 parseComments(byte[] streamInfo, MediaMetadata id3) {
        FormatBuilder builder = new FormatBuilder();
        builder.setSampleMimeType("audio/flac");
        builder.bitrate = this.bitrateNominal * this.sampleRate * this.bitrateMin;
        builder.metadata = this.metadata instanceof MediaMetadata ? ((MediaMetadata) this.metadata).plusEntriesFrom(id3) : id3;
        return new Format2(builder);
    }
}
