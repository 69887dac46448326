/*
 * A Glide bitmap transformation for square frames. transform centre-crops the input to a square,
 * draws it into a pooled ARGB bitmap clipped to a rounded rectangle, and strokes a white border
 * when bordered is set. The cache key, equals and hashCode combine the concrete class with
 * cornerFraction but leave out bordered, so variants stay apart only while each subclass fixes
 * bordered in its constructor.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Crops the frame to a centred square, rounds its corners by cornerFraction of the side and, when
 * bordered, draws a white frame around it.
 */
public abstract class FrameShapeTransformation extends BitmapTransformation {
    public final float cornerFraction;
    public final boolean bordered;

    public FrameShapeTransformation(float cornerFraction, boolean bordered) {
        this.cornerFraction = cornerFraction;
        this.bordered = bordered;
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The side is the shorter edge, so a 400x300 input becomes 300x300; outWidth and outHeight
        // do not set the size.
        int side = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap square = TransformationUtils.centerCrop(pool, toTransform, side, side);
        // With cornerFraction 0.1 and a side of 300, the corner radius is 30 pixels.
        float radius = side * cornerFraction;
        Bitmap result = pool.get(side, side, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        RectF bounds = new RectF(0, 0, side, side);
        Path clip = new Path();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        canvas.drawBitmap(square, 0, 0, paint);
        if (bordered) {
            // The border is 4% of the side, which is 12 pixels at a side of 300. Insetting the
            // bounds by half that width keeps the whole stroke inside the bitmap.
            float width = side * 0.04f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setColor(-1);
            bounds.inset(width / 2, width / 2);
            canvas.drawRoundRect(bounds, radius, radius, paint);
        }
        canvas.setBitmap(null);
        // centerCrop can return the input itself when it already has the right size. Only a
        // separate intermediate bitmap goes back to the pool, because the input is not this
        // method's to recycle.
        if (square != toTransform) {
            pool.put(square);
        }
        return result;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getClass().getName().getBytes(CHARSET));
        messageDigest.update(ByteBuffer.allocate(4).putFloat(cornerFraction).array());
    }

    @Override
    public final boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((FrameShapeTransformation) o).cornerFraction == cornerFraction;
    }

    @Override
    public final int hashCode() {
        return getClass().getName().hashCode() * 31 + Float.floatToIntBits(cornerFraction);
    }
}
