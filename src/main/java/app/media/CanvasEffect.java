package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

/**
 * A text effect that changes the canvas or paint for the whole block. At progress 1 (fraction
 * 0.5) the text is drawn plain; further from it the effect grows. The paint is restored after.
 */
public abstract class CanvasEffect extends AnimatedFraction {

    /** Sets up canvas and paint for progress p, 0 to 1, of bounds with rows of lineHeight. */
    public abstract void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p);

    @Override
    public final void drawLines(Canvas canvas, Paint paint, List lines, float lineHeight, RectF bounds, int alpha, ShadowConfig shadow) {
        float p = computeSymmetric();
        if (p == 1.0f) {
            super.drawLines(canvas, paint, lines, lineHeight, bounds, alpha, shadow);
            return;
        }
        int color = paint.getColor();
        int paintAlpha = paint.getAlpha();
        android.graphics.ColorFilter filter = paint.getColorFilter();
        int save = canvas.save();
        transform(canvas, paint, bounds, lineHeight, p);
        super.drawLines(canvas, paint, lines, lineHeight, bounds, alpha, shadow);
        canvas.restoreToCount(save);
        paint.setColor(color);
        paint.setAlpha(paintAlpha);
        paint.setColorFilter(filter);
    }

    /** Color between from and to: t 0 gives from, t 1 gives to. */
    public static int blend(int from, int to, float t) {
        int a = (int) (((from >>> 24) & 255) + ((((to >>> 24) & 255) - ((from >>> 24) & 255)) * t));
        int r = (int) (((from >> 16) & 255) + ((((to >> 16) & 255) - ((from >> 16) & 255)) * t));
        int g = (int) (((from >> 8) & 255) + ((((to >> 8) & 255) - ((from >> 8) & 255)) * t));
        int b = (int) ((from & 255) + (((to & 255) - (from & 255)) * t));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
