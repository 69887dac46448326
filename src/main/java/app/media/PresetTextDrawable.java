/*
 * Draws a filled or outlined background shape inside the drawable's bounds, with every size taken
 * as a fraction of the bounds' smaller side. Each draw call sets the paint's style and stroke
 * width again and reuses one RectF instead of allocating a new one, so kind alone decides the look
 * of each frame.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Text background by kind: 0 box, 1 rounded box, 2 capsule, 3 outlined box, 4 outlined rounded
 * box, 5 outlined capsule, 6 underline bar, 7 left bar, 8 box with a bar beneath.
 */
public final class PresetTextDrawable extends PaintDrawable {
    public final int kind;
    public final RectF rect = new RectF();

    public PresetTextDrawable(int kind) {
        this.kind = kind;
        this.paint.setAntiAlias(true);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float side = Math.min(bounds.width(), bounds.height());
        // The outline is 1/20 of the smaller side and never under 1.
        float stroke = Math.max(1.0f, side / 20.0f);
        // Kinds 3 to 5 are the outlined forms; every other kind, unknown ones included, is filled.
        boolean outline = this.kind >= 3 && this.kind <= 5;
        this.paint.setStyle(outline ? Paint.Style.STROKE : Paint.Style.FILL);
        this.paint.setStrokeWidth(stroke);
        // A stroke is centred on its path, so an inset of half its width keeps the outline inside
        // the bounds; e.g. a 40 px tall box gets a 2 px stroke and a 1 px inset.
        float inset = outline ? stroke / 2.0f : 0.0f;
        this.rect.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        switch (this.kind) {
            case 1:
            case 4:
                // The corner radius is a fifth of the smaller side, e.g. 10 px for a 50 px tall
                // box.
                canvas.drawRoundRect(this.rect, side / 5.0f, side / 5.0f, this.paint);
                return;
            case 2:
            case 5:
                // A radius of half the smaller side rounds the short ends fully into a capsule.
                canvas.drawRoundRect(this.rect, side / 2.0f, side / 2.0f, this.paint);
                return;
            case 6:
                this.rect.top = this.rect.bottom - side / 8.0f;
                canvas.drawRect(this.rect, this.paint);
                return;
            case 7:
                this.rect.right = this.rect.left + side / 8.0f;
                canvas.drawRect(this.rect, this.paint);
                return;
            case 8:
                float bar = side / 8.0f;
                // The box gives up two bar heights at the bottom and the bar fills only the last
                // one, leaving a one-bar gap; e.g. side 80 gives bar 10, the box ends 20 px above
                // the bottom and the bar covers the last 10 px.
                this.rect.bottom -= bar * 2.0f;
                canvas.drawRect(this.rect, this.paint);
                this.rect.top = bounds.bottom - bar;
                this.rect.bottom = bounds.bottom;
                canvas.drawRect(this.rect, this.paint);
                return;
            default:
                canvas.drawRect(this.rect, this.paint);
        }
    }
}
