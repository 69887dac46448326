package app.media;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

/**
 * A pool of temporary byte and int arrays, backed by the image library's LRU pool.
 */
public final class BufferPool extends ByteArrayPool {
    public final int kind;

    public BufferPool(int kind) {
        super(new LruArrayPool());
        this.kind = kind;
    }
}
