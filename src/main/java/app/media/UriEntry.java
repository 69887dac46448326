package app.media;

import android.net.Uri;

/**
 * A content uri to watch, and whether changes below it count too.
 */
public final class UriEntry {
    public final Uri uri;
    public final boolean descendants;

    public UriEntry(Uri uri, boolean descendants) {
        this.uri = uri;
        this.descendants = descendants;
    }
}
