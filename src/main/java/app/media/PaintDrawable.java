/*
 * Serves as a base drawable that keeps one Paint, white by default, for subclasses to draw with.
 * It passes alpha and colour filter to that paint and stores the line level set through
 * LineDrawable.
 */
package app.media;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public abstract class PaintDrawable extends Drawable implements LineDrawable {
   public int lineLevel = 1;
   public final Paint paint;

   public PaintDrawable() {
      Paint paint = new Paint();
      paint.setColor(Color.WHITE);
      this.paint = paint;
   }

   @Override
   public final void setLineLevel(int lineLevel) {
      this.lineLevel = lineLevel;
   }

   @Override
   public final int getOpacity() {
      // -1 and -3 are the PixelFormat OPAQUE and TRANSLUCENT values, so only a fully opaque paint
      // reports an opaque drawable.
      if (this.paint.getAlpha() == 255) {
         return -1;
      }
      return -3;
   }

   @Override
   public void setAlpha(int alpha) {
      this.paint.setAlpha(alpha);
   }

   @Override
   public final void setColorFilter(ColorFilter filter) {
      this.paint.setColorFilter(filter);
   }
}
