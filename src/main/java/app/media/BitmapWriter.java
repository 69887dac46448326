/*
 * Glide's bitmap encoder, which uses the shared array pool while writing bitmaps to files.
 */
package app.media;

import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;

public final class BitmapWriter extends BitmapEncoder {
    public BitmapWriter(ByteArrayPool arrayPool) {
        super(arrayPool);
    }
}
