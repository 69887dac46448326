/*
 * Forwards every call to a wrapped Glide ArrayPool. The class is not final, so BufferPool extends
 * it to supply an LRU pool.
 */
package app.media;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * The image library's pool of temporary arrays.
 */
public class ByteArrayPool implements ArrayPool {
    public final ArrayPool pool;

    public ByteArrayPool(ArrayPool pool) {
        this.pool = pool;
    }

    @Override
    public final <T> void put(T array, Class<T> arrayClass) {
        pool.put(array, arrayClass);
    }

    @Override
    public final <T> void put(T array) {
        pool.put(array);
    }

    /**
     * May return an array larger than size when the pool holds one.
     */
    @Override
    public final <T> T get(int size, Class<T> arrayClass) {
        return pool.get(size, arrayClass);
    }

    /**
     * Returns an array of exactly size, unlike get, which may hand back a larger pooled array.
     */
    @Override
    public final <T> T getExact(int size, Class<T> arrayClass) {
        return pool.getExact(size, arrayClass);
    }

    @Override
    public final void clearMemory() {
        pool.clearMemory();
    }

    @Override
    public final void trimMemory(int level) {
        pool.trimMemory(level);
    }
}
