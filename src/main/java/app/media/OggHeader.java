package app.media;

import androidx.media3.extractor.FlacStreamMetadata;

import java.util.Collections;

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
     * Parses the stream info block that starts offset bytes into data; the last argument is always
     * 0 and is not read.
     */
    public OggHeader(byte[] data, int offset, int unused) {
        this(new FlacStreamMetadata(data, offset));
    }

    public OggHeader(FlacStreamMetadata info) {
        this(info.sampleRate, info.maxFrameSize, info.minFrameSize, info.minBlockSizeSamples, info.bitsPerSample, info.channels, info.maxBlockSizeSamples, info.totalSamples, null, null);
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
    /**
     * The same stream info as media3's FlacStreamMetadata.
     */
    public final FlacStreamMetadata toStreamInfo() {
        return new FlacStreamMetadata(this.blockSize0, this.blockSize1, this.maxPageSize, this.bitrateMax, this.sampleRate, this.bitrateMin, this.bitrateNominal, this.totalSamples, null, null);
    }

    public final Format2 parseComments(byte[] streamInfo, MediaMetadata id3) {
        FormatBuilder builder = new FormatBuilder();
        builder.setSampleMimeType("audio/flac");
        builder.bitrate = this.bitrateNominal * this.sampleRate * this.bitrateMin;
        builder.sampleRate = this.sampleRate;
        builder.channelCount = this.bitrateMin;
        // The decoder is configured from the stream marker and stream info block.
        builder.initializationData = Collections.singletonList(streamInfo);
        builder.metadata = this.metadata instanceof MediaMetadata ? ((MediaMetadata) this.metadata).plusEntriesFrom(id3) : id3;
        return new Format2(builder);
    }
}
