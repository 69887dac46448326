package app.media;

/**
 * One entry of the folder list: uri is the folder path, or null for the entry showing all media.
 */
public final class MediaFolder {
    public final String uri;

    public MediaFolder(String uri) {
        this.uri = uri;
    }
}
