package app.media;

import java.util.List;

/**
 * Timed metadata entries read from a stream, reported to player listeners.
 */
public final class MetadataBundle {
    public final List entries;

    public MetadataBundle(List entries) {
        this.entries = entries;
    }
}
