/*
 * Draws a closed outline with a tail into the drawable's bounds, using the inherited paint and one
 * Path that is reset on every draw. The constructor picks stroke-only or fill-and-stroke style,
 * and both variants are set up the same way. draw derives a base size from the bounds and level,
 * then takes an inset and a tail size from it. Variant 0 extends the right edge down into a tail
 * at the bottom-right corner. Other variants hang a small triangular tail below the bottom edge,
 * near the right.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

public final class IconDrawable extends BasePaintDrawable {
    public final Path path;
    public final int variant;

    public IconDrawable(int variant, boolean outlineOnly) {
        this.variant = variant;
        switch (variant) {
            case 1:
                this.path = new Path();
                this.paint.setStyle(outlineOnly ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE);
                break;
            default:
                this.path = new Path();
                this.paint.setStyle(outlineOnly ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE);
                break;
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        Paint paint = this.paint;
        Path path = this.path;
        switch (this.variant) {
            case 0:
                Rect bounds = getBounds();
                // The base size is the smaller of width and height divided by level. For 80x100
                // bounds and level 1, that gives 80, an inset of max(1, 80/40) = 2 and a tail of
                // max(1, 80/8) = 10. Both values are floored at 1 for small bounds, and a level of
                // 0 makes the float division infinite, so width wins.
                float strokeWidth = Math.min(bounds.width(), (float) bounds.height() / this.level);
                float inset = Math.max(1.0f, strokeWidth / 40);
                float tabWidth = Math.max(1.0f, strokeWidth / 8);
                // The paint is touched only when the stroke width actually changes.
                if (paint.getStrokeWidth() != inset) {
                    paint.setStrokeWidth(inset);
                }
                float left = bounds.left + inset;
                float right = bounds.right - inset;
                // The body's top edge sits one tail size below the inset line. With the example
                // numbers, that is bounds.top + 12.
                float top = bounds.top + inset + tabWidth;
                float bottom = bounds.bottom - inset;
                path.reset();
                path.moveTo(left, top);
                path.lineTo(right, top);
                path.lineTo(right, bottom);
                // The right edge runs all the way to the inset bottom, then steps diagonally up
                // and left by one tail size. The body's bottom edge therefore sits at bottom minus
                // tail, and the corner point forms the tail.
                float bottom2 = bottom - tabWidth;
                path.lineTo(right - tabWidth, bottom2);
                path.lineTo(left, bottom2);
                path.lineTo(left, top);
                path.close();
                canvas.drawPath(path, paint);
                return;
            default:
                Rect bounds2 = getBounds();
                float strokeWidth2 = Math.min(bounds2.width(), (float) bounds2.height() / this.level);
                float inset2 = Math.max(1.0f, strokeWidth2 / 40);
                float tabWidth2 = Math.max(1.0f, strokeWidth2 / 8);
                if (paint.getStrokeWidth() != inset2) {
                    paint.setStrokeWidth(inset2);
                }
                float left2 = bounds2.left + inset2;
                float right2 = bounds2.right - inset2;
                float top2 = bounds2.top + inset2 + tabWidth2;
                float bottom3 = bounds2.bottom - inset2;
                path.reset();
                path.moveTo(left2, top2);
                path.lineTo(right2, top2);
                // Here the body's bottom is one tail size above the inset bottom. The tail's tip
                // touches the inset bottom at x = right - 2*tail; with the example numbers, the
                // tail spans from right - 10 to right - 20.
                float bottom4 = bottom3 - tabWidth2;
                path.lineTo(right2, bottom4);
                path.lineTo(right2 - tabWidth2, bottom4);
                path.lineTo(right2 - (tabWidth2 * 2), bottom3);
                path.lineTo(right2 - (tabWidth2 * 2), bottom4);
                path.lineTo(left2, bottom4);
                path.lineTo(left2, top2);
                path.close();
                canvas.drawPath(path, paint);
                return;
        }
    }
}
