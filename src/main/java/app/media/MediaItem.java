package app.media;

/**
 * A piece of media for the player: its id, clipping, where it is read from, live settings,
 * metadata and request info. location and localConfiguration are the same value.
 */
public final class MediaItem {
    public final String mediaId;
    public final ClipOptions clipping;
    public final MediaLocation location;
    public final MediaLocation localConfiguration;
    public final LiveSettings liveConfiguration;
    public final MediaInfo metadata;
    public final RequestInfo requestInfo;

    public MediaItem(String mediaId, ClipOptions clipping, MediaLocation location, LiveSettings liveConfiguration, MediaInfo metadata, RequestInfo requestInfo) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.location = location;
        this.localConfiguration = location;
        this.liveConfiguration = liveConfiguration;
        this.metadata = metadata;
        this.requestInfo = requestInfo;
    }
}
