/*
 * Drawable that strokes a dashed rounded rectangle inset inside its bounds, with dash and gap
 * lengths set by a style chosen at construction.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;

public final class DashedStrokeDrawable extends BaseDrawable {
    public final float dashScaleOn;
    public final float dashScaleOff;

    public DashedStrokeDrawable(int style) {
        super(0);
        // Scales are multiples of the border length. Styles 0 and 1 give short dashes with
        // full-length gaps, 3 and 4 give long even dashes, and style 2 or any unlisted style gives
        // dash and gap equal to the border length.
        switch (style) {
            case 0:
                dashScaleOn = 0.25f;
                dashScaleOff = 1f;
                break;
            case 1:
                dashScaleOn = 0.125f;
                dashScaleOff = 1f;
                break;
            case 3:
                dashScaleOn = 1.5f;
                dashScaleOff = 1.5f;
                break;
            case 4:
                dashScaleOn = 2f;
                dashScaleOff = 2f;
                break;
            default:
                dashScaleOn = 1f;
                dashScaleOff = 1f;
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        int bWidth = getBounds().width();
        int bHeight = getBounds().height();
        float borderLen = 2f;
        float a = 0.02f;
        // The border length is 2% of the shorter side but never under 2. For example, 400x300
        // bounds give 6, so style 0 draws dashes of 1.5 with gaps of 6 at stroke width 2.
        borderLen = Math.max(borderLen, Math.min(bWidth, bHeight) * a);
        float dashLen = borderLen * dashScaleOn;
        float gapLen = borderLen * dashScaleOff;
        float thickness = borderLen / 3;
        thickness = Math.max(1, thickness);

        Paint paint = (Paint) this.paint;
        // Rebuild the dash pattern only when the stroke width changes
        if (paint.getStrokeWidth() != thickness) {
            paint.setStrokeWidth(thickness);
            float[] intervals = {dashLen, gapLen};
            PathEffect effects = new DashPathEffect(intervals, 0);
            paint.setPathEffect(effects);
        }
        // The rectangle is inset by the border length on every side and uses the same length as
        // its corner radius.
        canvas.drawRoundRect(borderLen, borderLen, bWidth - borderLen, bHeight - borderLen, borderLen, borderLen, paint);
    }
}
