/*
 * Draws the text lines through the superclass, then paints a horizontal gradient over the bounds
 * that runs from transparent to white. The gradient slides according to the animated fraction from
 * computeSymmetric. The paint and matrix are built once and reused on every draw.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.List;

/**
 * A drawer that applies a gradient overlay.
 */
public final class GradientOverlayDrawer extends AnimatedFraction {

  public final Paint paint;
  public final Matrix matrix;

  public GradientOverlayDrawer() {
    paint = new Paint();
    // The gradient is defined over the unit x range 0 to 1, so the local matrix set in drawLines
    // has to stretch and move it onto the bounds; CLAMP extends the end colors past that range.
    paint.setShader(
        new LinearGradient(0.f, 0.f, 1.f, 0.f, 0x0, 0xFFFFFFFF, Shader.TileMode.CLAMP));
    // With MULTIPLY the output alpha is source alpha times destination alpha, so drawn pixels
    // under the transparent end vanish and those under the white end stay as drawn.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
    matrix = new Matrix();
  }

  @Override
  public final void drawLines(
          Canvas canvas,
          Paint textPaint,
          List lines,
          float lineHeight,
          RectF bounds,
          int visibleLineCount,
          ShadowConfig shadowConfig) {
    // First, draw without the overlay.
    super.drawLines(canvas, textPaint, lines, lineHeight, bounds, visibleLineCount, shadowConfig);

    // Then, draw overlay with a gradient.
    float position = computeSymmetric();
    // At a fraction of exactly 1 no overlay is drawn, so the text stays as the superclass left it.
    if (position == 1.0f) {
      return;
    }

    float boundsWidth = bounds.width();
    Matrix gradientMatrix = matrix;
    // Reset first so the transforms from the previous frame do not pile up on the reused matrix.
    gradientMatrix.reset();
    // For example, with a width of 200 and a position of 0.5, the ramp is scaled to 100 px and
    // then shifted so that it ends near bounds.right minus 50.
    gradientMatrix.postScale((1.f - position) * boundsWidth, 1.f, .5f, .5f);
    gradientMatrix.postTranslate(bounds.right - (2 * position - .5f) * boundsWidth, 0.f);

    Paint p = paint;
    p.getShader().setLocalMatrix(gradientMatrix);
    AndroidCompat.drawOutlineRect(canvas, bounds, p);
  }
}
