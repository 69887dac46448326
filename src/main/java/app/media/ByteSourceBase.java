package app.media;

import java.io.Closeable;

/**
 * A stream of bytes read into a Utf8Buffer, -1 at the end.
 */
public interface ByteSourceBase extends Closeable {
    long read(long byteCount, Utf8Buffer sink);

    IoTimeout timeout();
}
