package app.media;

import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapImageDecoderResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.InputStreamBitmapImageDecoderResourceDecoder;

/**
 * Bitmaps through the platform image decoder: kind 1 reads a stream, kind 0 a buffer.
 */
public final class PlatformBitmapDecoder extends BitmapSourceDecoder {
    public PlatformBitmapDecoder(int kind) {
        super(kind == 1 ? new InputStreamBitmapImageDecoderResourceDecoder() : new ByteBufferBitmapImageDecoderResourceDecoder());
    }
}
