/*
 * Mutable format fields that callers fill in and then pass to the Format2 constructor.
 */
package app.media;

import java.util.List;

/**
 * Fields of a media format being built; unset numbers are -1.
 */
public final class FormatBuilder {
    public String mimeType;
    public String sampleMimeType;
    public int width = -1;
    public int height = -1;
    public int bitrate = -1;
    public int sampleRate = -1;
    public int channelCount = -1;
    public List<byte[]> initializationData;
    public MediaMetadata metadata;

    public final FormatBuilder setSampleMimeType(String sampleMimeType) {
        // The sample MIME type is stored normalized by MimeTypeUtil, while mimeType is assigned as
        // given.
        this.sampleMimeType = MimeTypeUtil.normalize(sampleMimeType);
        return this;
    }
}
