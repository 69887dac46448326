/*
 * Glide's GIF decoder over byte buffers, built from the given header parsers and the shared bitmap
 * and array pools.
 */
package app.media;

import android.content.Context;

import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;

import java.util.List;

public final class BufferAnimationDecoder extends ByteBufferGifDecoder {
    public BufferAnimationDecoder(Context context, List parsers, BitmapPoolStore bitmapPool, ByteArrayPool arrayPool) {
        super(context, parsers, bitmapPool, arrayPool);
    }
}
