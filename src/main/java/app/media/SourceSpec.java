package app.media;

import android.net.Uri;

/**
 * What to open: the uri and the byte range wanted, length -1 meaning to the end.
 */
public final class SourceSpec {
    public final Uri uri;
    public final long position;
    public final long length;

    public SourceSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
