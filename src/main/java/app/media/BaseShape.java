package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Shows the text through a circle centred on the block that grows until it covers the block at
 * progress 1.
 */
public class BaseShape extends CanvasEffect {
    public final int kind;
    public final Path clip = new Path();

    public BaseShape(int kind) {
        this.kind = kind;
    }

    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        float radius = (float) Math.hypot(bounds.width(), bounds.height()) / 2.0f * p;
        this.clip.reset();
        this.clip.addCircle(bounds.centerX(), bounds.centerY(), radius, Path.Direction.CW);
        canvas.clipPath(this.clip);
    }
}
