package app.media;

import android.net.Uri;

/**
 * One picture or video of the media chooser: its media store id and uri, the file path its
 * folder is read from, whether it first has to be copied in (remote), and its position in the
 * full list. source is what its thumbnail is loaded from.
 */
public final class MediaState {
    public final long id;
    public final Uri uri;
    public final String path;
    public final boolean remote;
    public final int index;
    public final Object source;

    public MediaState(long id, Uri uri, String path, boolean remote, int index) {
        this.id = id;
        this.uri = uri;
        this.path = path;
        this.remote = remote;
        this.index = index;
        this.source = uri;
    }

    /** A remote entry is the one that is copied in before use. */
    public final boolean getSelected() {
        return remote;
    }

    public MediaState(MediaState other) {
        this(other.id, other.uri, other.path, other.remote, other.index);
    }
}
