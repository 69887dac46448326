package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Kind 0 fills the bounds as a rounded box in color; kind 1 draws only its outline.
 */
public class ColorTextDrawable extends PaintDrawable {
    public final int kind;
    public final RectF rect = new RectF();

    public ColorTextDrawable(int color, int kind) {
        this.kind = kind;
        this.paint.setColor(color);
        this.paint.setAntiAlias(true);
        this.paint.setStyle(kind == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Corner radius and stroke grow with the smaller side: 1/5 and 1/20 of it.
        float side = Math.min(bounds.width(), bounds.height());
        float inset = 0.0f;
        if (this.kind == 1) {
            float stroke = Math.max(1.0f, side / 20.0f);
            this.paint.setStrokeWidth(stroke);
            inset = stroke / 2.0f;
        }
        this.rect.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        canvas.drawRoundRect(this.rect, side / 5.0f, side / 5.0f, this.paint);
    }
}
