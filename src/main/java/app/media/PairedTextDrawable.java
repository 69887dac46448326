package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Two shapes: an outline and a filled copy moved by 1/10 of the smaller side. Kind 0 uses boxes,
 * kind 1 rounded boxes; filledFirst puts the filled copy behind the outline.
 */
public final class PairedTextDrawable extends PaintDrawable {
    public final int kind;
    public final boolean filledFirst;
    public final RectF rect = new RectF();

    public PairedTextDrawable(int kind, boolean filledFirst) {
        this.kind = kind;
        this.filledFirst = filledFirst;
        this.paint.setAntiAlias(true);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float side = Math.min(bounds.width(), bounds.height());
        float shift = side / 10.0f;
        float stroke = Math.max(1.0f, side / 20.0f);
        this.paint.setStrokeWidth(stroke);
        if (this.filledFirst) {
            drawShape(canvas, bounds, shift, Paint.Style.FILL, side);
            drawShape(canvas, bounds, 0.0f, Paint.Style.STROKE, side);
        } else {
            drawShape(canvas, bounds, 0.0f, Paint.Style.STROKE, side);
            drawShape(canvas, bounds, shift, Paint.Style.FILL, side);
        }
    }

    private void drawShape(Canvas canvas, Rect bounds, float offset, Paint.Style style, float side) {
        float shift = side / 10.0f;
        float inset = this.paint.getStrokeWidth() / 2.0f;
        this.paint.setStyle(style);
        // Each shape leaves room for the other's shift, so both stay inside the bounds.
        this.rect.set(bounds.left + inset + offset, bounds.top + inset + offset,
                bounds.right - inset - shift + offset, bounds.bottom - inset - shift + offset);
        if (this.kind == 1) {
            canvas.drawRoundRect(this.rect, side / 5.0f, side / 5.0f, this.paint);
        } else {
            canvas.drawRect(this.rect, this.paint);
        }
    }
}
