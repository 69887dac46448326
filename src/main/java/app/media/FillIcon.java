/*
 * Draws an upward triangle that fills the bounds, inset on each side by a stroke width scaled to
 * the bounds' size.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

/**
 * A triangle pointing up, corner to corner of the bounds.
 */
public final class FillIcon extends BaseDrawable {
    public final int style;
    public final Path path = new Path();

    public FillIcon(int style) {
        super(0);
        this.style = style;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The stroke is 2% of the shorter side, but at least 2 px: bounds of 300x200 give 200 *
        // 0.02 = 4.
        float stroke = Math.max(2.0f, Math.min(bounds.width(), bounds.height()) * 0.02f);
        this.paint.setStrokeWidth(stroke);
        // The path is reset first so each draw rebuilds it for the current bounds rather than
        // appending to the last one.
        this.path.reset();
        this.path.moveTo(bounds.exactCenterX(), bounds.top + stroke);
        this.path.lineTo(bounds.right - stroke, bounds.bottom - stroke);
        this.path.lineTo(bounds.left + stroke, bounds.bottom - stroke);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }
}
