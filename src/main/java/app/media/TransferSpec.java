package app.media;

import android.net.Uri;

/**
 * What a transfer reads: the uri, from position, length bytes (-1: to the end), and its flags.
 */
public final class TransferSpec {
    public final Uri uri;
    public final long position;
    public final long length;
    public final int flags;

    public TransferSpec(Uri uri, long position, long length, int flags) {
        this.uri = uri;
        this.position = position;
        this.length = length;
        this.flags = flags;
    }
}
