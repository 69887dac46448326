package app.media;

/**
 * Is told about the DRM sessions of a media source.
 */
public interface DrmListener {
}
