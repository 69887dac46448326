package app.media;

import java.util.List;

/**
 * The entries read from a stream's comment or picture blocks, in stream order.
 */
public final class MediaMetadataList {
    public final List entries;

    public MediaMetadataList(List entries) {
        this.entries = entries;
    }
}
