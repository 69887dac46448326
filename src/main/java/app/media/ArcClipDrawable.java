/*
 * Draws a drawable clipped to a pie wedge that opens from its center. The wedge starts at the left
 * middle of the bounds. Its angle comes from folding computeSymmetric into 0 to 0.5, walking a
 * point through four segments between the axes and diagonals, and taking that point's angle. The
 * second half mirrors this angle to finish the circle, and the Path and RectF fields are reused on
 * every draw.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ArcClipDrawable extends AnimatedFraction {
   public final Path clipPath = new Path();
   public final RectF bounds = new RectF();

   /**
    * Draws the drawable clipped to a pie-shaped wedge whose sweep follows the animated fraction.
    */
   @Override
   public final void drawDrawable(final Canvas canvas, final Drawable imageDrawable) {
      // At exactly 0.5 the drawable is drawn whole, with no path or clip work.
      if (fraction == 0.5f) {
         imageDrawable.draw(canvas);
         return;
      }

      // The reused path must be cleared here, or segments from the previous draw would stay in the
      // clip.
      clipPath.reset();

      bounds.set(
         imageDrawable.getBounds().left,
         imageDrawable.getBounds().top,
         imageDrawable.getBounds().right,
         imageDrawable.getBounds().bottom
      );

      final float cx = bounds.centerX();
      final float cy = bounds.centerY();
      final float bw = bounds.width();
      final float bh = bounds.height();
      final float max = Math.max(bh, bw);
      // The half diagonal is at most about 0.707 of the longer side. A radius of 0.72 times that
      // side therefore puts the arc outside every corner.
      final float radius = max * 0.72f;

      clipPath.moveTo(cx, cy);
      clipPath.lineTo(bounds.left, cy);

      // bounds becomes the square that arcTo sweeps around. Start angle -180 begins at the left,
      // on the same horizontal line just drawn.
      bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);

      final float startAngle = -180;
      final float f1;
      final float f3;

      // f1 and f3 always sum to 0.25, so two of each cover the folded range 0 to 0.5. Example: 200
      // wide and 100 high gives max 200, f1 = 100/1600 = 0.0625 and f3 = 0.1875.
      if (bw > bh) {
         f1 = bh / (max * 8f);
         f3 = 0.25f - f1;
      } else {
         f3 = bw / (max * 8f);
         f1 = 0.25f - f3;
      }

      float sweepAngle;
      final float step = computeSymmetric();
      // Values above 0.5 are folded back, so 0.7 becomes 0.3 and the segment search only covers 0
      // to 0.5.
      final float actualStep = step > 0.5f ? (1 - step) : step;

      final float x;
      final float y;

      // The branches pass start and end values that walk the point from (1, 0) through (0.707,
      // 0.707), (0, 1) and (-0.707, 0.707) to (-1, 0).
      if (actualStep < f1) {
         final float c1 = 1f / f1;
         x = MiscUtils.lerpSimple(actualStep, c1, 1.000f, 0.707f);
         y = MiscUtils.lerpSimple(actualStep, c1, 0.000f, 0.707f);
      } else if (actualStep < f1 + f3) {
         final float c2 = 1f / f3;
         x = MiscUtils.lerp(actualStep, c2, f1, 0.707f, 0.000f);
         y = MiscUtils.lerp(actualStep, c2, f1, 0.707f, 1.000f);
      } else if (actualStep < 2 * f1 + f3) {
         final float c3 = 1f / f1;
         x = MiscUtils.lerp(actualStep, c3, f1 + f3, 0.000f, -0.707f);
         y = MiscUtils.lerp(actualStep, c3, f1 + f3, 1.000f, 0.707f);
      } else {
         final float c4 = 1f / f3;
         x = MiscUtils.lerp(actualStep, c4, 2 * f1 + f3, -0.707f, -1.000f);
         y = MiscUtils.lerp(actualStep, c4, 2 * f1 + f3, 0.707f, 0.000f);
      }

      // atan returns -90 to 90 degrees, and a negative x gives a negative result that adding 180
      // moves into 90 to 180. An x of zero divides to an infinity, which ends at 90 either way.
      sweepAngle = (float) Math.toDegrees(Math.atan((double) y / x));
      if (sweepAngle < 0) sweepAngle += 180;

      // From 0.5 upward the angle is taken the other way round, so the sweep continues from 180
      // toward 360.
      sweepAngle = !(step < 0.5f) ? (360 - sweepAngle) : sweepAngle;
      clipPath.arcTo(bounds, startAngle, sweepAngle, false);

      clipPath.lineTo(cx, cy);
      clipPath.close();

      // save and restore keep the clip from applying to anything drawn on this canvas afterwards.
      canvas.save();
      canvas.clipPath(clipPath);

      imageDrawable.draw(canvas);

      canvas.restore();
   }
}
