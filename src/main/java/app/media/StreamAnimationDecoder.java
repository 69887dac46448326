/*
 * Decodes animations from input streams through Glide's StreamGifDecoder, handing it header
 * parsers, a buffer decoder and a byte array pool.
 */
package app.media;

import com.bumptech.glide.load.resource.gif.StreamGifDecoder;

import java.util.List;

public final class StreamAnimationDecoder extends StreamGifDecoder {
    public StreamAnimationDecoder(List parsers, BufferAnimationDecoder bufferDecoder, ByteArrayPool arrayPool) {
        super(parsers, bufferDecoder, arrayPool);
    }
}
