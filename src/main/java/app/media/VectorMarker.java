package app.media;

/**
 * Marker interface.
 */
public interface VectorMarker {}
