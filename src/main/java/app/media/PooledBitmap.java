package app.media;

import android.graphics.Bitmap;

/**
 * A bitmap together with the target it was taken for.
 */
public final class PooledBitmap {
    public final BitmapTarget target;
    public final Bitmap bitmap;

    public PooledBitmap(BitmapTarget target, Bitmap bitmap) {
        this.target = target;
        this.bitmap = bitmap;
    }
}
