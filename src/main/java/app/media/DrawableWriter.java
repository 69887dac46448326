/*
 * Encodes BitmapDrawable resources through Glide's BitmapDrawableEncoder, using the given bitmap
 * pool and bitmap writer.
 */
package app.media;

import com.bumptech.glide.load.resource.bitmap.BitmapDrawableEncoder;

public final class DrawableWriter extends BitmapDrawableEncoder {
    public DrawableWriter(BitmapPoolStore bitmapPool, int kind, BitmapWriter bitmapWriter) {
        super(bitmapPool, bitmapWriter);
    }
}
