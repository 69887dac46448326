/*
 * A Glide bitmap transformation whose identity is its class plus percent. equals, hashCode and the
 * disk cache key all derive from these two, so instances with the same percent share cached
 * results.
 */
package app.media;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/** Rounds a thumbnail's corners by a fraction of its shorter side: 0.14 of 100 px gives 14 px. */
public final class PercentRoundedCorners extends BitmapTransformation {
    private static final byte[] ID_BYTES = "app.media.PercentRoundedCorners".getBytes(CHARSET);
    public final float percent;

    public PercentRoundedCorners(float percent) {
        this.percent = percent;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The radius comes from the source bitmap, not from outWidth and outHeight. The cast
        // truncates and Math.max keeps at least 1 px: 0.14 of a 5 px side gives 0.7, which
        // truncates to 0 and is raised to 1.
        int radius = (int) (Math.min(toTransform.getWidth(), toTransform.getHeight()) * this.percent);
        return TransformationUtils.roundedCorners(pool, toTransform, Math.max(1, radius));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PercentRoundedCorners && ((PercentRoundedCorners) other).percent == this.percent;
    }

    @Override
    public int hashCode() {
        return 31 * getClass().getName().hashCode() + Float.floatToIntBits(this.percent);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the class id followed by the four big-endian bytes of percent. Changing
        // ID_BYTES invalidates every cached result.
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putFloat(this.percent).array());
    }
}
