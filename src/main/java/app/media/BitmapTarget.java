package app.media;

import android.graphics.Bitmap;

/**
 * Takes back a bitmap that is no longer needed, so it can be reused.
 */
public interface BitmapTarget {
    void setBitmap(Bitmap bitmap);
}
