/*
 * An immutable media format built from a FormatBuilder. build() copies its fields back into a new
 * builder, so a changed copy can be made and passed to the constructor. The builder's bitrate is
 * stored here as sortKey and given back as bitrate. The initializationData list and metadata are
 * shared by reference between the format and any builder, not copied.
 */
package app.media;

import java.util.List;

/**
 * A media format; formats order by sortKey, their bitrate.
 */
public final class Format2 {
    public final String mimeType;
    public final String sampleMimeType;
    public final int width;
    public final int height;
    public final int sortKey;
    public final int sampleRate;
    public final int channelCount;
    public final List<byte[]> initializationData;
    public final MediaMetadata metadata;

    public Format2(FormatBuilder builder) {
        this.mimeType = builder.mimeType;
        this.sampleMimeType = builder.sampleMimeType;
        this.width = builder.width;
        this.height = builder.height;
        // Bitrate becomes the sort key; an unset bitrate stays -1.
        this.sortKey = builder.bitrate;
        this.sampleRate = builder.sampleRate;
        this.channelCount = builder.channelCount;
        this.initializationData = builder.initializationData;
        this.metadata = builder.metadata;
    }

    /**
     * A builder holding this format's fields, to build a changed copy.
     */
    public final FormatBuilder build() {
        FormatBuilder builder = new FormatBuilder();
        builder.mimeType = this.mimeType;
        builder.sampleMimeType = this.sampleMimeType;
        builder.width = this.width;
        builder.height = this.height;
        builder.bitrate = this.sortKey;
        builder.sampleRate = this.sampleRate;
        builder.channelCount = this.channelCount;
        // This is the same list object, so changes to its contents made through the builder also
        // show in this format.
        builder.initializationData = this.initializationData;
        builder.metadata = this.metadata;
        return builder;
    }
}
