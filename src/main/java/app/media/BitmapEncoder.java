package app.media;

import java.io.File;

/** Writes a decoded image resource to a file; encodeStrategy tells how it is cached. */
public interface BitmapEncoder {
    boolean encode(Object obj, File file, EncodeOptions options);

    int encodeStrategy(EncodeOptions options);
}
