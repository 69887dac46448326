/*
 * Draws text lines through AnimatedFraction on a canvas shifted by the stored offsets. When
 * intensity is positive it also swaps in a blur mask filter for that draw. update copies all three
 * values from EffectParams.
 */
package app.media;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

/**
 * Draws the text blurred by intensity and shifted by the two offsets of the animator's
 * EffectParams; all zero draws it plain.
 */
public final class ShiftBlurEffect extends AnimatedFraction {
    public float intensity;
    public float offsetX;
    public float offsetY;

    public final void update(EffectParams params) {
        this.intensity = params.intensity;
        this.offsetX = params.primaryOffset;
        this.offsetY = params.secondaryOffset;
        this.hasShadow = true;
    }

    @Override
    public final void drawLines(Canvas canvas, Paint paint, List lines, float lineHeight, RectF bounds, int alpha, ShadowConfig shadow) {
        MaskFilter filter = paint.getMaskFilter();
        // The saved canvas state and the old mask filter are restored after drawing, so the shift
        // and the blur do not carry over to later draws on the same canvas or paint.
        int save = canvas.save();
        canvas.translate(offsetX, offsetY);
        // BlurMaskFilter rejects a radius of zero or less. In that case the paint keeps its
        // existing filter and the text is only shifted.
        if (intensity > 0.0f) {
            paint.setMaskFilter(new BlurMaskFilter(intensity, BlurMaskFilter.Blur.NORMAL));
        }
        super.drawLines(canvas, paint, lines, lineHeight, bounds, alpha, shadow);
        canvas.restoreToCount(save);
        paint.setMaskFilter(filter);
    }
}
