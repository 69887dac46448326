package app.media;

/**
 * The descriptive metadata of a media item: its title and artist, null when unknown.
 */
public final class MediaInfo {
    public static final MediaInfo EMPTY = new MediaInfo(null, null);

    public final CharSequence title;
    public final CharSequence artist;

    public MediaInfo(CharSequence title, CharSequence artist) {
        this.title = title;
        this.artist = artist;
    }
}
