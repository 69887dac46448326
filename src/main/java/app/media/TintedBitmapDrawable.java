/*
 * Every overridden method first checks vectorDrawable and, if it is set, delegates to it and
 * returns. Otherwise it works on the BitmapDrawableState, whose bitmap and paint are created on
 * first need and reused across draws. Alpha is kept on the vector art's root. A colour filter set
 * from outside takes precedence over the state's tint.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

/**
 * Draws a vector image: through the platform drawable when one is set, otherwise by rendering
 * the state's vector tree into a cached bitmap of the bounds' size, tinted by the state's tint.
 */
public final class TintedBitmapDrawable extends VectorDrawableBase {
    public final BitmapDrawableState state;
    public ColorFilter colorFilter;

    public TintedBitmapDrawable() {
        this.state = new BitmapDrawableState();
        this.state.shapeState = new VectorArt();
    }

    public TintedBitmapDrawable(BitmapDrawableState state) {
        this.state = state;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.vectorDrawable != null) {
            this.vectorDrawable.draw(canvas);
            return;
        }
        Rect bounds = getBounds();
        // Nothing is drawn into empty bounds, and a state without art has nothing to render.
        if (bounds.width() <= 0 || bounds.height() <= 0 || this.state.shapeState == null) {
            return;
        }
        Bitmap bitmap = this.state.bitmap;
        // The cached bitmap is reused only while its size matches the bounds exactly; any resize
        // allocates a new one and stores it in the state.
        if (bitmap == null || bitmap.getWidth() != bounds.width() || bitmap.getHeight() != bounds.height()) {
            bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
            this.state.bitmap = bitmap;
        }
        // Erasing to transparent clears the previous frame before the art is drawn again.
        bitmap.eraseColor(0);
        VectorArt art = this.state.shapeState;
        // The art is rendered from its root group with the identity matrix, at the bounds' pixel
        // size.
        art.drawGroup(art.rootGroup, VectorArt.identityMatrix, new Canvas(bitmap), bounds.width(), bounds.height());
        if (this.state.paint == null) {
            this.state.paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        }
        Paint paint = this.state.paint;
        // The root alpha, which setAlpha writes, is applied to the whole bitmap through the paint.
        paint.setAlpha(art.getRootAlpha());
        ColorFilter filter = this.colorFilter;
        // The tint is resolved for the drawable's current state on each draw, with 0 when the list
        // has no match; the mode falls back to VectorArtDrawable.DEFAULT_TINT_MODE.
        if (filter == null && this.state.tintList != null) {
            int color = this.state.tintList.getColorForState(getState(), 0);
            filter = new PorterDuffColorFilter(color, this.state.tintMode != null ? this.state.tintMode : VectorArtDrawable.DEFAULT_TINT_MODE);
        }
        paint.setColorFilter(filter);
        canvas.drawBitmap(bitmap, null, bounds, paint);
    }

    @Override
    public final ConstantState getConstantState() {
        if (this.vectorDrawable != null) {
            return new VectorConstantState(this.vectorDrawable.getConstantState());
        }
        return this.state;
    }

    @Override
    public final void setAlpha(int alpha) {
        if (this.vectorDrawable != null) {
            this.vectorDrawable.setAlpha(alpha);
            return;
        }
        if (this.state.shapeState != null) {
            // invalidateSelf runs only when there is art to hold the alpha.
            this.state.shapeState.setRootAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        if (this.vectorDrawable != null) {
            this.vectorDrawable.setColorFilter(colorFilter);
            return;
        }
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        if (this.vectorDrawable != null) {
            return this.vectorDrawable.getOpacity();
        }
        // The bitmap can hold transparent pixels, so the result is reported as translucent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        if (this.vectorDrawable != null) {
            // Without a platform drawable nothing is stored here; draw reads getBounds each time
            // and resizes the bitmap itself.
            this.vectorDrawable.setBounds(bounds);
        }
    }
}
