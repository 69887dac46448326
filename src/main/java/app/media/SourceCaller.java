package app.media;

/**
 * Is given a media source's timeline whenever the source has a new one.
 */
public interface SourceCaller {
    void onSourceInfoRefreshed(MediaSourceBase source, Timeline timeline);
}
