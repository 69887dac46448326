package app.media;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Style 0 is a circle centred in the bounds, 1 an oval filling them, and 2 a rectangle.
 */
public final class CircleIcon extends BaseDrawable {
    public final int style;
    public final RectF rect = new RectF();

    public CircleIcon(int style) {
        super(0);
        this.style = style;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The stroke is 2% of the shorter side, at least 2px, and stays inside the bounds.
        float stroke = Math.max(2.0f, Math.min(bounds.width(), bounds.height()) * 0.02f);
        this.paint.setStrokeWidth(stroke);
        float half = stroke / 2.0f;
        this.rect.set(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half);
        switch (this.style) {
            case 0:
                canvas.drawCircle(this.rect.centerX(), this.rect.centerY(), Math.min(this.rect.width(), this.rect.height()) / 2.0f, this.paint);
                break;
            case 1:
                canvas.drawOval(this.rect, this.paint);
                break;
            default:
                canvas.drawRect(this.rect, this.paint);
                break;
        }
    }
}
