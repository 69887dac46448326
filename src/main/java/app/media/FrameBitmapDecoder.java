/*
 * Decodes GIF frames into bitmaps taken from the given pool, using Glide's
 * GifFrameResourceDecoder.
 */
package app.media;

import com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder;

public final class FrameBitmapDecoder extends BitmapSourceDecoder {
    public FrameBitmapDecoder(BitmapPoolStore bitmapPool) {
        super(new GifFrameResourceDecoder(bitmapPool));
    }
}
