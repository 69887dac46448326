package app.media;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

/**
 * A pool of temporary byte and int arrays, backed by the image library's LRU pool.
 */
public final class BufferPool implements ArrayPool {
    public final int kind;
    public final ArrayPool pool = new LruArrayPool();

    public BufferPool(int kind) {
        this.kind = kind;
    }

    @Override
    public final <T> void put(T array, Class<T> arrayClass) {
        pool.put(array, arrayClass);
    }

    @Override
    public final <T> void put(T array) {
        pool.put(array);
    }

    @Override
    public final <T> T get(int size, Class<T> arrayClass) {
        return pool.get(size, arrayClass);
    }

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
