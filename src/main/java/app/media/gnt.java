package app.media;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Reusable arrays: t takes one of at least size elements, C gives it back.
 */
public final class gnt {
    public final ArrayPool pool;

    public gnt(ArrayPool pool) {
        this.pool = pool;
    }

    public final Object t(int size, Class arrayClass) {
        return this.pool.get(size, arrayClass);
    }

    public final void C(Object array) {
        this.pool.put(array);
    }
}
