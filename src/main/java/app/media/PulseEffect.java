/*
 * Text animation in which each line is clipped to its own band and shifted up by an eased offset
 * between 1.5 line heights and none, with lines starting in turn from top to bottom. When fraction
 * is exactly 0.5, the superclass draws instead.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

public final class PulseEffect extends AnimatedFraction {
    public final Path clipPath = new Path();

    @Override
    public final void drawLines(Canvas canvas, Paint paint, List list, float lineHeight, RectF rectF, int color, ShadowConfig shadowConfig) {
        if (this.fraction == 0.5f) {
            super.drawLines(canvas, paint, list, lineHeight, rectF, color, shadowConfig);
            return;
        }
        int size = list.size();
        float symmetric = computeSymmetric();
        float top = rectF.top;
        float startX = TextDrawer.getStartX(paint, rectF, list);
        float textHeight = top + TextDrawer.getTextHeight(paint);
        for (int i = 0; i < list.size(); i++) {
            // save and restore keep each clip to one line. clipPath is reset because addRect would
            // otherwise add to the previous line's rectangle.
            canvas.save();
            this.clipPath.reset();
            float lineCenter = textHeight + TextDrawer.getLineCenter(i, lineHeight);
            this.clipPath.addRect(rectF.left, top + (i * lineHeight), rectF.right, top + ((i + 1) * lineHeight), Path.Direction.CCW);
            canvas.clipPath(this.clipPath);
            float lineIndex = i;
            // This is the same staggered progress as the fade effect, but the -1.5 endpoint shifts
            // text upward, since negative offsets move up on a Canvas.
            drawTextWithShadow(canvas, paint, (String) list.get(i), startX, lineCenter + (MiscUtils.lerpFloat(MiscUtils.easeOutCubic(Math.max(0.0f, Math.min(1.0f, (symmetric - (lineIndex / size)) * size))), -1.5f, 0.0f) * lineHeight), color, shadowConfig);
            canvas.restore();
        }
    }
}
