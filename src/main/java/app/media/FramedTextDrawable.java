/*
 * Draws a frame in the inherited paint, scaled from the smaller side of the bounds. Stroke width
 * and corner radius come from that side. An optional translucent fill goes down first, then the
 * style picks the outline. Every alpha change is undone before draw returns.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * A frame around the text. Style 0 is square corners, 1 round corners, 2 a double frame, 3 corner
 * ticks only, 4 a pill, 5 a frame with a drop shadow. filled also paints the inside in the paint's
 * color at a quarter of its alpha.
 */
public final class FramedTextDrawable extends PaintDrawable {
    public final int style;
    public final boolean filled;
    public final RectF rect = new RectF();

    public FramedTextDrawable(int style) {
        this(style, false);
    }

    public FramedTextDrawable(int style, boolean filled) {
        this.style = style;
        this.filled = filled;
        this.paint.setAntiAlias(true);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float side = Math.min(bounds.width(), bounds.height());
        // At least 1 px. For example, bounds of 300x120 give a side of 120 and a stroke of 4.
        float stroke = Math.max(1.0f, side / 30.0f);
        float half = stroke / 2.0f;
        // Insets half a stroke on each edge, so the outer half of the line is not clipped by the
        // bounds.
        this.rect.set(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half);
        // Style 1 rounds by a sixth of the side (20 for a side of 120). Style 4 rounds by half the
        // rect height, making a pill.
        float radius = this.style == 1 ? side / 6.0f : this.style == 4 ? this.rect.height() / 2.0f : 0.0f;
        int alpha = this.paint.getAlpha();
        if (this.filled) {
            this.paint.setStyle(Paint.Style.FILL);
            // Integer division, so an alpha of 255 becomes 63.
            this.paint.setAlpha(alpha / 4);
            canvas.drawRoundRect(this.rect, radius, radius, this.paint);
            this.paint.setAlpha(alpha);
        }
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(stroke);
        switch (this.style) {
            case 2:
                canvas.drawRect(this.rect, this.paint);
                // The inner frame sits two strokes further in. rect is reset at the start of the
                // next draw.
                this.rect.inset(stroke * 2.0f, stroke * 2.0f);
                canvas.drawRect(this.rect, this.paint);
                break;
            case 3: {
                // Each tick is a quarter of the side long, with two lines per corner.
                float len = side / 4.0f;
                RectF r = this.rect;
                canvas.drawLine(r.left, r.top, r.left + len, r.top, this.paint);
                canvas.drawLine(r.left, r.top, r.left, r.top + len, this.paint);
                canvas.drawLine(r.right, r.top, r.right - len, r.top, this.paint);
                canvas.drawLine(r.right, r.top, r.right, r.top + len, this.paint);
                canvas.drawLine(r.left, r.bottom, r.left + len, r.bottom, this.paint);
                canvas.drawLine(r.left, r.bottom, r.left, r.bottom - len, this.paint);
                canvas.drawLine(r.right, r.bottom, r.right - len, r.bottom, this.paint);
                canvas.drawLine(r.right, r.bottom, r.right, r.bottom - len, this.paint);
                break;
            }
            case 5:
                this.paint.setAlpha(alpha / 3);
                // The shadow copy is drawn two strokes right and down at a third of the alpha, and
                // then moved back.
                this.rect.offset(stroke * 2.0f, stroke * 2.0f);
                canvas.drawRect(this.rect, this.paint);
                this.paint.setAlpha(alpha);
                this.rect.offset(-stroke * 2.0f, -stroke * 2.0f);
                canvas.drawRect(this.rect, this.paint);
                break;
            default:
                // Styles 0, 1 and 4, and any other value, draw one rounded rect.
                canvas.drawRoundRect(this.rect, radius, radius, this.paint);
                break;
        }
    }
}
