/*
 * Each animation frame reads the animator's value as a Float, then moves three corner points of
 * the overlay in place. It then derives the fourth corner, recomputes the guides and requests a
 * redraw. The animator must produce Float values, or the cast fails.
 */
package app.media;

import android.animation.ValueAnimator;
import android.graphics.PointF;

/**
 * Moves the crop frame's corners from their start to their end points as the animation runs; the
 * bottom right corner follows the top right and bottom left ones.
 */
public final class CropAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The start and end points are captured once, so every frame is computed from them rather than
     * from the previous frame, and rounding never accumulates.
     */
    public final CropOverlay overlay;
    public final PointF topLeftStart;
    public final PointF topLeftEnd;
    public final PointF topRightStart;
    public final PointF topRightEnd;
    public final PointF bottomLeftStart;
    public final PointF bottomLeftEnd;

    public CropAnimationListener(CropOverlay overlay, PointF topLeftStart, PointF topLeftEnd, PointF topRightStart, PointF topRightEnd, PointF bottomLeftStart, PointF bottomLeftEnd) {
        this.overlay = overlay;
        this.topLeftStart = topLeftStart;
        this.topLeftEnd = topLeftEnd;
        this.topRightStart = topRightStart;
        this.topRightEnd = topRightEnd;
        this.bottomLeftStart = bottomLeftStart;
        this.bottomLeftEnd = bottomLeftEnd;
    }

    /**
     * Linear interpolation written into point. For example, start (0, 0), end (100, 50) and
     * fraction 0.5 give (50, 25). Fraction 0 gives start and fraction 1 gives end.
     */
    public static void move(PointF point, PointF start, PointF end, float fraction) {
        point.set(start.x + (end.x - start.x) * fraction, start.y + (end.y - start.y) * fraction);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        CropOverlay overlay = this.overlay;
        move(overlay.topLeft, topLeftStart, topLeftEnd, fraction);
        move(overlay.topRight, topRightStart, topRightEnd, fraction);
        move(overlay.bottomLeft, bottomLeftStart, bottomLeftEnd, fraction);
        // Takes its x from the top right corner and its y from the bottom left one. With start (0,
        // 0) to end (0, 0) for the top left, a top right of (80, 0) and a bottom left of (0, 60),
        // this gives (80, 60).
        overlay.bottomRight.set(overlay.topRight.x, overlay.bottomLeft.y);
        // Guides are updated before invalidate, so the redraw uses the new corner positions.
        overlay.updateGuides();
        overlay.invalidate();
    }
}
