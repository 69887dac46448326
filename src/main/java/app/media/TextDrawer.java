/*
 * Draws lines of text into a rectangle, with an optional outline and drop shadow, using a Paint
 * whose alignment decides the x anchor. drawLines places line i at half the text height below
 * bounds.top plus (i + 0.5) line heights. drawTextWithShadow then draws each line once, or twice
 * when the paint has a stroke width: first as an outline, then as the fill. shadowApplied records
 * whether the shadow layer is still left on the paint, so fill-only calls set it just once.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import java.util.List;

public class TextDrawer {
    public boolean hasShadow;
    public boolean shadowApplied;

    public static float getLineCenter(int i, float lineHeight) {
        return (i + 0.5f) * lineHeight;
    }

    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Half of (-top - bottom): with top -20 and bottom 5 this gives 7.5. Without metrics it
        // falls back to a quarter of the text size.
        float height = metrics == null ? paint.getTextSize() / 4.0f : (-metrics.top - metrics.bottom) / 2.0f;
        return height;
    }

    public static float getCenterOffset(Paint paint, RectF bounds, List list) {
        int listSize = list.size();
        float maxWidth = 0.0f;
        for (int i = 0; i < listSize; i++) {
            maxWidth = Math.max(maxWidth, paint.measureText((String) list.get(i)));
        }
        // Half the space left beside the widest line: a bounds width of 200 and a widest line of
        // 120 give 40.
        return (bounds.width() - maxWidth) / 2.0f;
    }

    public static float getStartX(Paint paint, RectF bounds, List list) {
        // A centred paint already centres each line on x. Left and right alignment instead align
        // the lines inside a block that is centred as a whole.
        if (paint.getTextAlign() == Paint.Align.CENTER) {
            return bounds.centerX();
        }
        float centerOffset = getCenterOffset(paint, bounds, list);
        if (paint.getTextAlign() == Paint.Align.RIGHT) {
            return bounds.right - centerOffset;
        }
        return bounds.left + centerOffset;
    }

    public void drawLines(Canvas canvas, Paint paint, List lines, float textSize, RectF bounds, int alpha, ShadowConfig shadow) {
        float startY = getTextHeight(paint) + bounds.top;
        float startX = getStartX(paint, bounds, lines);
        int linesSize = lines.size();
        for (int i = 0; i < linesSize; i++) {
            drawTextWithShadow(canvas, paint, (String) lines.get(i), startX, startY + getLineCenter(i, textSize), alpha, shadow);
        }
    }

    public final void drawTextWithShadow(Canvas canvas, Paint paint, String text, float x, float y, int alpha, ShadowConfig shadow) {
        boolean hasShadow = shadow.radius > 0.0f;
        // With no stroke there is a single fill pass, and the shadow layer stays on the paint
        // afterwards.
        if (paint.getStrokeWidth() == 0.0f) {
            if (!this.shadowApplied && hasShadow) {
                paint.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.shadowColor);
                this.shadowApplied = true;
            }
        } else {
            Shader shader = paint.getShader();
            int color = paint.getColor();
            // The shader is removed for the outline pass and restored afterwards, so the outline
            // uses a flat colour that keeps the paint's alpha byte.
            paint.setShader(null);
            paint.setColor(MiscUtils.withAlpha((color >> 24) & 255, alpha));
            paint.setStyle(Paint.Style.STROKE);
            if (hasShadow) {
                paint.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.shadowColor);
            }
            canvas.drawText(text, x, y, paint);
            paint.setStyle(Paint.Style.FILL);
            if (shader != null) {
                paint.setShader(shader);
            }
            paint.setColor(color);
            // The shadow is turned off after the outline pass, so the fill below has no shadow,
            // and shadowApplied is cleared so the next fill-only call sets it again.
            if (hasShadow) {
                // Disable shadow layer
                paint.setShadowLayer(0.0f, shadow.dx, shadow.dy, shadow.shadowColor);
                this.shadowApplied = false;
            }
        }
        // In both branches this is the fill pass.
        canvas.drawText(text, x, y, paint);
    }

    /**
     * Does nothing here; subclasses override it to react to the progress passed through apply.
     */
    public void setScale(float scale) {
    }

    /** Drives the drawer to progress t of its animation. */
    public void apply(float t) {
        setScale(t);
    }

    public void drawDrawable(Canvas canvas, Drawable drawable) {
        drawable.draw(canvas);
    }
}
