/*
 * Draws one of two dashed rectangle borders inside the drawable's bounds, picked by the style
 * fixed at construction. Both branches size the line from the bounds, keep a matching
 * DashPathEffect on the inherited paint, and reuse one RectF on every draw.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public final class BorderDrawable extends PaintDrawable {
    /**
     * Selects the branch in draw: 0 cuts a dashed line out of a filled rectangle, any other value
     * draws a dashed outline around a filled rounded rectangle.
     */
    public final int style;
    public final RectF scratchRect;

    public BorderDrawable(int i) {
        super();
        this.style = i;
        switch (i) {
            case 1:
                scratchRect = new RectF();
                break;
            default:
                this.scratchRect = new RectF();
                break;
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        switch (this.style) {
            case 0:
                RectF rectF = scratchRect;
                Paint paint = this.paint;
                Rect bounds = this.getBounds();
                // Line width is the smaller of the width and the height divided by lineLevel, over
                // 40, and never below 1; for 200 by 100 bounds and a lineLevel of 1 this gives 100
                // / 40 = 2.5.
                float scale = Math.max(1.0f, Math.min(bounds.width(), ((float)bounds.height() / this.lineLevel)) / 40.0f);
                float inset = scale * 1.5f;
                // The dash effect is rebuilt only when the width changes, so draws at one size
                // reuse it; dashes run 4 widths on and 2 off, 10 and 5 pixels at width 2.5.
                if (paint.getStrokeWidth() != scale) {
                    paint.setStrokeWidth(scale);
                    paint.setPathEffect(new DashPathEffect(new float[]{scale * 4.0f, scale * 2.0f}, 0.0f));
                }

                paint.setStyle(Paint.Style.FILL);
                // Drops the CLEAR mode left by the previous draw so the fill paints normally.
                paint.setXfermode(null);
                rectF.left = bounds.left;
                rectF.right = bounds.right;
                rectF.top = bounds.top;
                rectF.bottom = bounds.bottom;
                canvas.drawRect(rectF, paint);
                paint.setStyle(Paint.Style.STROKE);
                // With CLEAR, the dashed stroke erases pixels along an outline inset by 1.5
                // widths, cutting dashed gaps into the fill.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                rectF.left = (float)bounds.left + inset;
                rectF.right = (float)bounds.right - inset;
                rectF.top = (float)bounds.top + inset;
                rectF.bottom = (float)bounds.bottom - inset;
                canvas.drawRect(rectF, paint);
                break;
            default:
                RectF rectF2 = this.scratchRect;
                Paint paint2 = this.paint;
                Rect bounds2 = this.getBounds();
                float scale2 = Math.max(1.0f, Math.min(bounds2.width(), ((float)bounds2.height() / this.lineLevel)) / 40.0f);
                // The dashed outline sits one width in, with dashes and gaps of 4 widths each; the
                // solid inner rectangle is inset by 3 widths with a corner radius of 2, so a 7.5
                // inset and 5 radius at width 2.5.
                float inset2 = scale2 * 3.0f;
                if (paint2.getStrokeWidth() != scale2) {
                    paint2.setStrokeWidth(scale2);
                    paint2.setPathEffect(new DashPathEffect(new float[]{scale2 * 4.0f, scale2 * 4.0f}, 0.0f));
                }

                paint2.setStyle(Paint.Style.STROKE);
                rectF2.left = (float)bounds2.left + scale2;
                rectF2.right = (float)bounds2.right - scale2;
                rectF2.top = (float)bounds2.top + scale2;
                rectF2.bottom = (float)bounds2.bottom - scale2;
                canvas.drawRect(rectF2, paint2);
                paint2.setStyle(Paint.Style.FILL);
                rectF2.left = (float)bounds2.left + inset2;
                rectF2.right = (float)bounds2.right - inset2;
                rectF2.top = (float)bounds2.top + inset2;
                rectF2.bottom = (float)bounds2.bottom - inset2;
                canvas.drawRoundRect(rectF2, scale2 * 2.0f, scale2 * 2.0f, paint2);
                break;
        }
    }
}
