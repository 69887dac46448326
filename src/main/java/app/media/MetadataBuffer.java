package app.media;

import androidx.media3.decoder.DecoderInputBuffer;

/**
 * An input buffer holding one metadata sample in data.
 */
public final class MetadataBuffer extends DecoderInputBuffer {
    public MetadataBuffer() {
        super(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
    }
}
