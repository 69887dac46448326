package app.media;

/**
 * Makes the source that plays a media item.
 */
public interface MediaSourceFactory {
    MediaSourceBase createMediaSource(MediaItem mediaItem);
}
