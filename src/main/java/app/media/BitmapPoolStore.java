/*
 * Wraps a Glide BitmapPool and forwards every pool call to it unchanged. It also serves as a
 * BitmapTarget, where setBitmap returns a bitmap to the wrapped pool exactly as put does.
 */
package app.media;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * The image library's bitmap pool.
 */
public final class BitmapPoolStore implements BitmapPool, BitmapTarget {
    /**
     * The wrapped pool that actually holds the bitmaps; this class keeps no state of its own.
     */
    public final BitmapPool pool;

    public BitmapPoolStore(BitmapPool pool) {
        this.pool = pool;
    }

    @Override
    public final long getMaxSize() {
        return pool.getMaxSize();
    }

    @Override
    public final void setSizeMultiplier(float sizeMultiplier) {
        pool.setSizeMultiplier(sizeMultiplier);
    }

    @Override
    public final void put(Bitmap bitmap) {
        pool.put(bitmap);
    }

    /**
     * The BitmapTarget side of the class, with the same effect as put.
     */
    @Override
    public final void setBitmap(Bitmap bitmap) {
        pool.put(bitmap);
    }

    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        return pool.get(width, height, config);
    }

    /**
     * Unlike get, the bitmap returned may be a reused one whose old pixels are not cleared.
     */
    @Override
    public final Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return pool.getDirty(width, height, config);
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
