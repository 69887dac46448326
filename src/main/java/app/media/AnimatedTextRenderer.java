/*
 * Draws multi-line text that is revealed character by character, with the value from
 * computeSymmetric spread over the character count of all lines. Lines before the reveal point are
 * drawn whole. The line that holds the reveal point is drawn up to the revealed count, clipped to
 * a rectangle ending at the revealed width. When isFading is true, the next character is faded in
 * with an eased alpha and a vertical shift. Subclasses place the partial line through
 * computeStartX and shape the fade through scaleOffset, isFading and isClipped. The path and
 * bounds fields are reused on every draw.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

public abstract class AnimatedTextRenderer extends AnimatedFraction {
   public final Path path = new Path();
   public final RectF bounds = new RectF();
   public final boolean clipEnabled;

   public AnimatedTextRenderer() {
      clipEnabled = true;
   }

   @Override
   public final void drawLines(Canvas canvas, Paint paint, List list, float lineHeight, RectF rect, int color, ShadowConfig shadow) {
      // At fraction 0.5 the parent's drawing is used unchanged.
      if (this.fraction == 0.5F) {
         super.drawLines(canvas, paint, list, lineHeight, rect, color, shadow);
         return;
      }
      Paint.Align textAlign = paint.getTextAlign();
      int alpha = paint.getAlpha();
      int size = list.size();
      int totalLength = 0;
      for (int i = 0; i < size; i++) {
         totalLength += ((String) list.get(i)).length();
      }
      // For example, lines "abc" and "de" give totalLength 5. A symmetric value of 0.5 then gives
      // progress 2.5, visible 2 and partial 0.5. The cap at totalLength - 1 keeps the last
      // character in the fading step even at full progress. An empty list makes visible -1, so
      // nothing is drawn.
      float progress = computeSymmetric() * totalLength;
      int visible = Math.min((int) progress, totalLength - 1);
      float partial = progress - visible;
      float top = rect.top;
      float baseline = TextDrawer.getTextHeight(paint) + top;
      float startX = TextDrawer.getStartX(paint, rect, list);
      float offset = TextDrawer.getCenterOffset(paint, rect, list);
      int lineCount = list.size();
      int consumed = 0;
      int nextConsumed;
      // consumed counts the characters of earlier lines, and the loop stops after the line that
      // holds the reveal point.
      for (int lineIndex = 0; lineIndex < lineCount && consumed <= visible; lineIndex++, consumed = nextConsumed) {
         float y = TextDrawer.getLineCenter(lineIndex, lineHeight) + baseline;
         String line = (String) list.get(lineIndex);
         int length = line.length();
         nextConsumed = consumed + length;
         if (nextConsumed <= visible) {
            drawTextWithShadow(canvas, paint, line, startX, y, color, shadow);
         } else {
            // The line being revealed: draw only its visible part
            float lineWidth = paint.measureText(line);
            int count = visible - consumed;
            String shown = line.substring(0, count);
            // When the last shown character joins to the next one in Arabic script, a zero-width
            // joiner keeps its connected form in the cut-off text.
            if (EditorUtils.isArabicJoin(line, count - 1)) {
               shown = shown.concat("\u200d");
            }
            boolean rtl = MiscUtils.containsArabic(line);
            float shownWidth = paint.measureText(shown);
            Paint.Align align;
            float x;
            // Right-to-left lines take their anchor from the line's right edge under the paint's
            // alignment and are drawn right-aligned. Left-to-right lines anchor on the left edge.
            if (rtl) {
               float anchor;
               if (textAlign == Paint.Align.CENTER) {
                  anchor = rect.right - (rect.width() - lineWidth) / 2;
               } else if (textAlign == Paint.Align.LEFT) {
                  anchor = rect.right + offset - rect.width() + lineWidth;
               } else {
                  anchor = rect.right - offset;
               }
               x = computeStartX(anchor, partial, count, length, rect);
               align = Paint.Align.RIGHT;
            } else {
               float anchor;
               if (textAlign == Paint.Align.CENTER) {
                  anchor = (rect.width() - lineWidth) / 2 + rect.left;
               } else if (textAlign == Paint.Align.RIGHT) {
                  anchor = rect.width() + (rect.left - offset) - lineWidth;
               } else {
                  anchor = rect.left + offset;
               }
               x = computeStartX(anchor, partial, count, length, rect);
               align = Paint.Align.LEFT;
            }
            // The alignment is overridden for this line and restored at the end of the block if it
            // changed.
            paint.setTextAlign(align);
            canvas.save();
            Path path = this.path;
            path.reset();
            // The clip covers this line's band, from the rect edge to the end of the shown text.
            if (rtl) {
               path.addRect(x - shownWidth, lineIndex * lineHeight + rect.top, rect.right, (lineIndex + 1) * lineHeight + rect.top, Path.Direction.CCW);
            } else {
               path.addRect(rect.left, lineIndex * lineHeight + rect.top, x + shownWidth, (lineIndex + 1) * lineHeight + rect.top, Path.Direction.CCW);
            }
            if (isClipped()) {
               canvas.clipPath(path);
            }
            if (count != 0) {
               String text;
               // When clipping, the whole line is drawn and the clip hides the rest. Otherwise
               // only the shown substring is drawn.
               if (isClipped()) {
                  text = line;
               } else {
                  text = line.substring(0, count);
               }
               drawTextWithShadow(canvas, paint, text, x, y, color, shadow);
            }
            canvas.restore();
            if (isFading() && count < length) {
               // Fade in the next character
               String next = line.substring(0, count + 1);
               if (EditorUtils.isArabicJoin(line, count)) {
                  next = next.concat("\u200d");
               }
               float nextWidth = paint.measureText(next);
               canvas.save();
               path.reset();
               RectF bounds = this.bounds;
               if (rtl) {
                  // The fade band starts at the edge of the shown text, or at the rect edge when
                  // nothing is shown yet. It reaches the width of the text including one more
                  // character.
                  float right = count == 0 ? rect.right : x - shownWidth;
                  bounds.set(x - nextWidth, lineIndex * lineHeight + rect.top, right, (lineIndex + 1) * lineHeight + rect.top);
               } else {
                  float left = count == 0 ? rect.left : x + shownWidth;
                  bounds.set(left, lineIndex * lineHeight + rect.top, nextWidth + x, (lineIndex + 1) * lineHeight + rect.top);
               }
               path.addRect(bounds, Path.Direction.CCW);
               float eased = MiscUtils.easeOutCubic(partial);
               // Alpha is the eased partial squared, times the paint's original alpha. That
               // original alpha is restored after this draw.
               paint.setAlpha((int) (eased * eased * alpha));
               float fadeY = y + scaleOffset(eased) * lineHeight;
               canvas.clipPath(path);
               drawTextWithShadow(canvas, paint, line, x, fadeY, color, shadow);
               canvas.restore();
               paint.setAlpha(alpha);
            }
            if (paint.getTextAlign() != textAlign) {
               paint.setTextAlign(textAlign);
            }
         }
      }
   }

   /**
    * Returns the vertical shift of the fading character, in line heights, for the eased partial
    * value.
    */
   public abstract float scaleOffset(float value);

   public abstract boolean isFading();

   /**
    * Returns the x where the partial line starts, given the alignment anchor, the partial
    * progress, the shown count and the line length.
    */
   public abstract float computeStartX(float anchor, float partial, int count, int length, RectF rect);

   public boolean isClipped() {
      return clipEnabled;
   }
}
