/*
 * Scales the canvas about the text centre by progress p along one axis.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Stretches the text out; kind 0 across, any other kind up. */
public final class ScaleEffect extends CanvasEffect {
    public final int kind;

    public ScaleEffect(int kind) {
        this.kind = kind;
    }

    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        // At p 0.5 with kind 0 the text is half as wide, height unchanged.
        canvas.scale(this.kind == 0 ? p : 1.0f, this.kind == 0 ? 1.0f : p, bounds.centerX(), bounds.centerY());
    }
}
