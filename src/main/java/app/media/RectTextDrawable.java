package app.media;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Kind 0 fills the bounds, kind 1 fills them with rounded corners, kind 2 as a capsule. The
 * caller sets rect, which holds the area drawn.
 */
public final class RectTextDrawable extends PaintDrawable {
    public final int kind;
    public RectF rect;

    public RectTextDrawable(int kind) {
        this.kind = kind;
        this.paint.setAntiAlias(true);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        this.rect.set(bounds);
        float side = Math.min(bounds.width(), bounds.height());
        switch (this.kind) {
            case 1:
                canvas.drawRoundRect(this.rect, side / 5.0f, side / 5.0f, this.paint);
                return;
            case 2:
                canvas.drawRoundRect(this.rect, side / 2.0f, side / 2.0f, this.paint);
                return;
            default:
                canvas.drawRect(this.rect, this.paint);
        }
    }
}
