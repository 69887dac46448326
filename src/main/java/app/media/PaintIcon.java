/*
 * Draws one shape centred in its bounds with the paint it inherits. The shape's size and stroke
 * width both follow the smaller side of the bounds, and the same rect and path are reused on every
 * draw.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Style 0 is a square centred in the bounds, 1 a rounded square, and any other style a diamond.
 */
public final class PaintIcon extends BaseDrawable {
    public final int style;
    public final RectF rect = new RectF();
    public final Path path = new Path();

    public PaintIcon(int style) {
        super(0);
        this.style = style;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The stroke is 2% of the smaller side but never under 2 px: 300x200 bounds give 4, and
        // 50x50 gives 1, raised to 2.
        float stroke = Math.max(2.0f, Math.min(bounds.width(), bounds.height()) * 0.02f);
        this.paint.setStrokeWidth(stroke);
        // The stroke is taken off before halving so that its outer edge stays inside the bounds: a
        // side of 200 with a stroke of 4 gives half 98.
        float half = (Math.min(bounds.width(), bounds.height()) - stroke) / 2.0f;
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        this.rect.set(cx - half, cy - half, cx + half, cy + half);
        switch (this.style) {
            case 0:
                canvas.drawRect(this.rect, this.paint);
                break;
            case 1:
                // The corner radius is a third of the half side, so it scales with the icon.
                canvas.drawRoundRect(this.rect, half / 3.0f, half / 3.0f, this.paint);
                break;
            default:
                // The path is kept between draws, so without a reset each diamond would be added
                // to the previous ones.
                this.path.reset();
                this.path.moveTo(cx, cy - half);
                this.path.lineTo(cx + half, cy);
                this.path.lineTo(cx, cy + half);
                this.path.lineTo(cx - half, cy);
                this.path.close();
                canvas.drawPath(this.path, this.paint);
                break;
        }
    }
}
