/*
 * Constant state for RectDrawable that adds a bounds rectangle to the ElevationState base. The
 * copy constructor shares the same RectF object with the original.
 */
package app.media;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RectDrawableState extends ElevationState {
    public final RectF bounds;

    public RectDrawableState(ShapeAppearance shapeAppearance, RectF bounds) {
        super(shapeAppearance);
        this.bounds = bounds;
    }

    public RectDrawableState(RectDrawableState orig) {
        super(orig);
        this.bounds = orig.bounds;
    }

    @Override
    public final Drawable newDrawable() {
        // Each new drawable is bound to this state and invalidated so it redraws.
        final RectDrawable d = new RectDrawable(this);
        d.drawableState = this;
        d.invalidateSelf();
        return d;
    }
}
