package app.media;

import android.net.Uri;

/**
 * Where a sticker's image comes from: a file uri, or the id of a built-in sticker (uri null).
 */
public final class ClipSource {
    public final Uri uri;
    public final int id;

    public ClipSource(Uri uri) {
        this.uri = uri;
        this.id = -1;
    }

    public ClipSource(int id) {
        this.uri = null;
        this.id = id;
    }
}
