package app.media;

import java.util.List;

/**
 * What an animated-image decoder needs: the header parsers that tell animated formats apart and
 * the pool for temporary byte arrays. Kind 2 is the platform-decoder source.
 */
public final class AnimatedImageSource {
    public final List headerParsers;
    public final int kind;
    public final ByteArrayPool arrayPool;

    public AnimatedImageSource(List headerParsers, int kind, ByteArrayPool arrayPool) {
        this.headerParsers = headerParsers;
        this.kind = kind;
        this.arrayPool = arrayPool;
    }
}
