/*
 * Paints its bounds with a translucent fill, leaving a hole where the state's bounds rect lies;
 * that state also serves as the constant state shared between copies.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Fills its bounds except for the cut-out rect held by its state.
 */
public final class RectDrawable extends Drawable {
    public RectDrawableState drawableState;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RectDrawable(RectDrawableState drawableState) {
        this.drawableState = drawableState;
    }

    @Override
    public final void draw(Canvas canvas) {
        // save and restore bracket the clip so the cut-out does not carry over into later drawing
        // on the same canvas.
        canvas.save();
        // A null or empty rect skips the clip, so the whole bounds are filled.
        if (this.drawableState.bounds != null && !this.drawableState.bounds.isEmpty()) {
            canvas.clipOutRect(this.drawableState.bounds);
        }
        canvas.drawRect(getBounds(), this.paint);
        canvas.restore();
    }

    @Override
    public final ConstantState getConstantState() {
        return this.drawableState;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
