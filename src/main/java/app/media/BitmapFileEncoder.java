/*
 * Contract for writing a pooled bitmap into a file under given encode options.
 */
package app.media;

import java.io.File;

public interface BitmapFileEncoder {
    boolean encode(PooledBitmap bitmap, File file, EncodeOptions options);
}
