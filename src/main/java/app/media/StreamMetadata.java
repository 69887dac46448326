package app.media;

/**
 * Metadata that an OggHeader carries along with its stream info.
 */
public interface StreamMetadata {
}
