package app.media;

import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder;

/**
 * Animated images through the platform decoder: kind 1 reads a stream, kind 0 a buffer.
 */
public final class AnimatedDrawableDecoder extends BitmapSourceDecoder {
    public AnimatedDrawableDecoder(AnimatedImageSource source, int kind) {
        super(kind == 1 ? AnimatedImageDecoder.streamDecoder(source.headerParsers, source.arrayPool)
                : AnimatedImageDecoder.byteBufferDecoder(source.headerParsers, source.arrayPool));
    }
}
