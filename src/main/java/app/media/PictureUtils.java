package app.media;

import android.graphics.Bitmap;
import android.graphics.Picture;

/**
 * Converts a Picture to a Bitmap.
 */
public abstract class PictureUtils {
    public static Bitmap pictureToBitmap(Picture picture) {
        // Bitmap.createBitmap(Picture) needs API 28 or later.
        return Bitmap.createBitmap(picture);
    }
}
