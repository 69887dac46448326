/*
 * Draws a horizontal track with two thumbs that select a sub-range minThumbValue..maxThumbValue of
 * 0..max, and lets the user drag either thumb. Values map linearly onto the padded width, both in
 * onDraw and in onTouchEvent, so the two mappings must stay in step. A drag runs through three
 * steps. ACTION_DOWN picks a thumb within touchRadius and records dragOffset. ACTION_MOVE clamps
 * the new value, after which enforceMinRange pushes the other thumb. ACTION_UP or ACTION_CANCEL
 * reports the range to the listener as fractions of max, but only if it moved since the last
 * report. The thumb-value setters clamp, enforce the gap, redraw and report at once.
 */
package app.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public final class RangeSlider extends View {
   /**
    * Distance in value units between the finger and the grabbed thumb at ACTION_DOWN, so the thumb
    * keeps that distance while dragged instead of jumping under the finger.
    */
   public int dragOffset;
   public int minThumbValue;
   public int maxThumbValue;
   public SeekBarChangeListener seekBarChangeListener;
   /**
    * Fraction of the full track width drawn as an overlay that starts at the min thumb; nothing is
    * drawn while it is 0 or less.
    */
   public float progress;
   // 0 = nothing dragged, 1 = min thumb, 2 = max thumb
   public int activeThumb;
   public final Paint trackPaint;
   public final Paint thumbPaint;
   public final Paint progressPaint;
   /**
    * Smallest allowed gap between the thumbs in value units; setMinRange keeps it at least 1.
    */
   public int minRange;
   /**
    * Value at the right end of the track; thumb positions and reported fractions are divided by
    * it.
    */
   public int max;
   /**
    * Thumb values at the last report made on touch release; the value setters report without
    * updating these.
    */
   public int lastMinThumbValue;
   public int lastMaxThumbValue;
   /**
    * Two view-local rectangles, one per edge, handed to the system as gesture exclusion areas;
    * null below API 29.
    */
   public final List<Rect> exclusionRects;
   /**
    * Reused for both thumbs on every draw, so onDraw needs no new rectangle.
    */
   public final RectF thumbRect;
   /**
    * Radius in pixels around a thumb centre within which ACTION_DOWN grabs that thumb.
    */
   public int touchRadius;
   public int trackThickness;
   public int trackSelectedThickness;
   public int trackColor;
   public int trackSelectedColor;
   public Point minThumbOffset;
   public Point maxThumbOffset;
   public boolean trackRoundedCaps;
   public boolean trackSelectedRoundedCaps;

   public RangeSlider(Context context) {
      super(context);
      Paint paint = new Paint(1);
      Paint.Style style = Paint.Style.STROKE;
      paint.setStyle(style);
      trackPaint = paint;
      thumbPaint = new Paint(1);
      Paint textPaint = new Paint(1);
      textPaint.setTypeface(AppUtils.getIranYekanTypeface(getContext(), 3));
      textPaint.setColor(Color.rgb(200, 200, 200));
      textPaint.setTextSize(Dimens.dp(8.0F));
      Paint strokePaint = new Paint(1);
      strokePaint.setStyle(style);
      strokePaint.setColor(-10879049);
      strokePaint.setStrokeWidth(Dimens.dp(2.0F));
      progressPaint = strokePaint;
      minRange = 1;
      max = 100;
      // Both thumb values are still 0 here, and setMax later moves maxThumbValue to max, so the
      // first drag release after setMax reports even if the thumbs end where they began.
      lastMinThumbValue = minThumbValue;
      lastMaxThumbValue = maxThumbValue;
      // Created only on API 29 and later, matching the version check in onLayout, which fills both
      // rectangles.
      exclusionRects = Build.VERSION.SDK_INT >= 29 ? ListUtils.listOf(new Rect[]{new Rect(), new Rect()}) : null;
      thumbRect = new RectF();
      touchRadius = Dimens.dpInt(20);
      // Both thicknesses start at 2dp, so the selected stretch covers the track beneath it until
      // one of them is changed.
      trackSelectedThickness = trackThickness = Dimens.dpInt(2);
      trackColor = Color.rgb(180, 180, 180);
      trackSelectedColor = -1;
      thumbPaint.setColor(-10879049);
      minThumbOffset = new Point(0, 0);
      maxThumbOffset = new Point(0, 0);
      trackRoundedCaps = true;
      trackSelectedRoundedCaps = true;
   }

   /**
    * Compares squared distance with the squared radius, strictly: with radius 20, a touch 12px
    * across and 16px down gives 400, which is not below 400, so it misses.
    */
   public static boolean isInTouchRadius(int centerX, int centerY, int radius, MotionEvent event) {
      float dx = event.getX() - centerX;
      float dy = event.getY() - centerY;
      return dy * dy + dx * dx < radius * radius;
   }

   public final int getMax() {
      return max;
   }

   public final Point getMaxThumbOffset() {
      return maxThumbOffset;
   }

   public final int getMaxThumbValue() {
      return maxThumbValue;
   }

   public final int getMinRange() {
      return minRange;
   }

   public final Point getMinThumbOffset() {
      return minThumbOffset;
   }

   public final int getMinThumbValue() {
      return minThumbValue;
   }

   public final SeekBarChangeListener getSeekBarChangeListener() {
      return seekBarChangeListener;
   }

   public final TextChangeListener getTextChangeListener() {
      return null;
   }

   public final int getTouchRadius() {
      return touchRadius;
   }

   public final int getTrackColor() {
      return trackColor;
   }

   public final boolean getTrackRoundedCaps() {
      return trackRoundedCaps;
   }

   public final int getTrackSelectedColor() {
      return trackSelectedColor;
   }

   public final boolean getTrackSelectedRoundedCaps() {
      return trackSelectedRoundedCaps;
   }

   public final int getTrackSelectedThickness() {
      return trackSelectedThickness;
   }

   public final int getTrackThickness() {
      return trackThickness;
   }

   /**
    * Converts each value to x = paddingLeft + value / max * (width minus horizontal padding); with
    * max 100, paddingLeft 10 and a 200px track, a value of 25 lands at x 60. The full track is
    * drawn first, then the selected stretch over it, then the progress overlay, then the thumbs.
    */
   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      int paddingLeft = getPaddingLeft();
      int paddingRight = getPaddingRight();
      float thumbWidth = Dimens.dp(10.0F);
      float thumbHeight = Dimens.dp(28.0F);
      int width = getWidth() - paddingLeft - paddingRight;
      float height = getHeight();
      float halfThumbHeight = thumbHeight / 2;
      // The track line sits half a thumb height above the bottom padding, so the thumbs' lower
      // edges rest on the padding.
      float trackY = height - halfThumbHeight - getPaddingBottom();
      float maxValue = maxThumbValue;
      float range = max;
      float minFraction = minThumbValue / range;
      float left = paddingLeft;
      float trackWidth = width;
      float minThumbX = minFraction * trackWidth + left;
      float maxThumbX = maxValue / range * trackWidth + left;
      // One paint serves both track lines, so width, colour and cap are set again before each
      // drawLine.
      Paint paint = this.trackPaint;
      paint.setStrokeWidth(trackThickness);
      paint.setColor(trackColor);
      paint.setStrokeCap(trackRoundedCaps ? Paint.Cap.ROUND : Paint.Cap.SQUARE);
      canvas.drawLine(left, trackY, left + trackWidth, trackY, paint);
      paint.setStrokeWidth(trackSelectedThickness);
      paint.setColor(trackSelectedColor);
      paint.setStrokeCap(trackSelectedRoundedCaps ? Paint.Cap.ROUND : Paint.Cap.SQUARE);
      canvas.drawLine(minThumbX, trackY, maxThumbX, trackY, paint);
      // Hidden while pressed, that is while a thumb is held; its length is progress times the
      // whole track width, measured from the min thumb.
      if (progress > 0.0F && !isPressed()) {
         canvas.drawLine(minThumbX, trackY, progress * trackWidth + minThumbX, trackY, progressPaint);
      }
      float cornerRadius = Dimens.dp(2.0F);
      RectF rect = this.thumbRect;
      // min thumb sits left of its position, max thumb right of its position
      rect.set(minThumbX - thumbWidth, trackY - halfThumbHeight, minThumbX, trackY + halfThumbHeight);
      Paint thumb = this.thumbPaint;
      canvas.drawRoundRect(rect, cornerRadius, cornerRadius, thumb);
      // Keeps the top and bottom from the min thumb and starts at the max thumb's position, so
      // equal values still give two thumbs side by side.
      rect.set(maxThumbX, rect.top, thumbWidth + maxThumbX, rect.bottom);
      canvas.drawRoundRect(rect, cornerRadius, cornerRadius, thumb);
   }

   /**
    * The left rectangle spans 0 to 84dp and the right one the last 84dp of the width, both full
    * height, in the view's own coordinates since size comes from right - left and bottom - top.
    */
   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      if (Build.VERSION.SDK_INT >= 29) {
         List<Rect> rects = this.exclusionRects;
         if (rects != null) {
            // keep system back gestures away from both edges of the slider
            int edgeWidth = Dimens.dpInt(84);
            Rect leftRect = rects.get(0);
            leftRect.left = 0;
            leftRect.right = edgeWidth;
            leftRect.top = 0;
            int height = leftRect.bottom = bottom - top;
            Rect rightRect = rects.get(1);
            rightRect.left = (rightRect.right = right - left) - edgeWidth;
            rightRect.top = 0;
            rightRect.bottom = height;
            setSystemGestureExclusionRects(rects);
         }
      }
   }

   /**
    * Width follows the parent's spec through getDefaultSize; height takes the spec size only when
    * the height mode equals that constant, otherwise 56dp.
    */
   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      setMeasuredDimension(View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
            View.MeasureSpec.getMode(heightMeasureSpec) == 1073741824 ? View.MeasureSpec.getSize(heightMeasureSpec) : Dimens.dpInt(56));
   }

   /**
    * Returns true for every event, so the view keeps receiving the rest of each gesture; changed
    * only decides whether to redraw.
    */
   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      int paddingLeft = getPaddingLeft();
      int paddingRight = getPaddingRight();
      int trackWidth = getWidth() - paddingLeft - paddingRight;
      float left = paddingLeft;
      boolean released = false;
      int touchValue;
      // Maps x to a value in 0..max: left of the padding gives 0, right of it gives max, otherwise
      // (x - paddingLeft) / trackWidth * max truncated; with paddingLeft 10, a 200px track and max
      // 100, x 110 gives 50.
      if (event.getX() < left) {
         touchValue = 0;
      } else if (left <= event.getX() && event.getX() <= getWidth() - paddingRight) {
         touchValue = (int) ((event.getX() - left) / trackWidth * max);
      } else {
         touchValue = max;
      }
      float range = max;
      // Same mapping as onDraw, truncated to whole pixels for the hit test.
      int minThumbX = (int) (minThumbValue / range * trackWidth + left);
      int maxThumbX = (int) (maxThumbValue / range * trackWidth + left);
      boolean changed;
      switch (event.getAction()) {
         case MotionEvent.ACTION_DOWN:
            // The min thumb is chosen only for touches left of the midpoint between the thumbs, so
            // when they overlap the right half grabs the max thumb; the hit test uses the view's
            // vertical centre, not the track line.
            if (event.getX() < (minThumbX + maxThumbX) / 2 && isInTouchRadius(minThumbX, getHeight() / 2, touchRadius, event)) {
               // While a thumb is held the listener's first element has isReady set, and the
               // release branch clears it.
               SeekBarChangeListener listener = this.seekBarChangeListener;
               if (listener != null) {
                  ((ExtractAudioFragment) ((TaggedHolder) listener).first).isReady = true;
               }
               activeThumb = 1;
               // Example: a min thumb at 20 grabbed at value 23 gives an offset of 3; moving the
               // finger to 40 then sets the min thumb to 37.
               dragOffset = touchValue - minThumbValue;
               setPressed(true);
               getParent().requestDisallowInterceptTouchEvent(true);
            } else {
               // A touch that hits neither thumb is consumed but starts no drag, so activeThumb
               // stays 0 and later moves are ignored.
               if (!isInTouchRadius(maxThumbX, getHeight() / 2, touchRadius, event)) {
                  getParent().requestDisallowInterceptTouchEvent(true);
                  return true;
               }
               SeekBarChangeListener listener = this.seekBarChangeListener;
               if (listener != null) {
                  ((ExtractAudioFragment) ((TaggedHolder) listener).first).isReady = true;
               }
               activeThumb = 2;
               // Measured the other way for the max thumb: a thumb at 80 grabbed at 78 gives 2,
               // and a finger at 60 then puts it at 62.
               dragOffset = maxThumbValue - touchValue;
               setPressed(true);
               getParent().requestDisallowInterceptTouchEvent(true);
            }
            changed = true;
            break;
         case MotionEvent.ACTION_MOVE:
            if (activeThumb == 1) {
               // Keeps the min thumb in 0..max - minRange; the outer max applies last, so 0 wins
               // if max is below minRange.
               minThumbValue = Math.max(Math.min(touchValue - dragOffset, max - minRange), 0);
               changed = true;
               break;
            }
            if (activeThumb == 2) {
               // Keeps the max thumb in minRange..max.
               maxThumbValue = Math.min(Math.max(touchValue + dragOffset, minRange), max);
               changed = true;
               break;
            }
            // A move with no thumb held skips enforceMinRange and the redraw.
            return true;
         case MotionEvent.ACTION_UP:
         case MotionEvent.ACTION_CANCEL:
            // Only a release that ends a drag clears the state and triggers the report below.
            if (activeThumb != 0) {
               SeekBarChangeListener listener = this.seekBarChangeListener;
               if (listener != null) {
                  ((ExtractAudioFragment) ((TaggedHolder) listener).first).isReady = false;
               }
               activeThumb = 0;
               setPressed(false);
               released = true;
            }
            changed = false;
            break;
         default:
            changed = false;
            break;
      }
      // Runs with activeThumb as left by the switch, so after a release it is 0 and does nothing;
      // during a drag it pushes the thumb not being moved.
      enforceMinRange(activeThumb);
      if (released) {
         // Reports once per drag and only if either value differs from the last reported pair,
         // then records the new pair.
         if (lastMinThumbValue != minThumbValue || lastMaxThumbValue != maxThumbValue) {
            lastMinThumbValue = minThumbValue;
            lastMaxThumbValue = maxThumbValue;
            SeekBarChangeListener listener = this.seekBarChangeListener;
            if (listener != null) {
               float total = max;
               ((TaggedHolder) listener).updatePosition(minThumbValue / total, lastMaxThumbValue / total);
            }
         }
      }
      if (changed) {
         invalidate();
         return true;
      }
      return true;
   }

   // pushes the other thumb so the two stay at least minRange apart
   public final void enforceMinRange(int thumb) {
      if (thumb != 1) {
         if (thumb == 2) {
            // This check also fires on a gap of exactly minRange, where it sets the min thumb to
            // the value it already has; with minRange 1, moving max to 30 over a min of 30 pulls
            // the min back to 29.
            if (maxThumbValue <= minThumbValue + minRange) {
               minThumbValue = Math.max(0, maxThumbValue - minRange);
               return;
            }
         }
      } else {
         // For the min thumb only a gap below minRange pushes the max thumb up, and never past
         // max.
         if (minThumbValue > maxThumbValue - minRange) {
            maxThumbValue = Math.min(max, minThumbValue + minRange);
         }
      }
   }

   /**
    * Resets the thumbs to span 0..max without redrawing or notifying the listener.
    */
   public final void setMax(int max) {
      this.max = max;
      minThumbValue = 0;
      maxThumbValue = max;
   }

   public final void setMaxThumbOffset(Point maxThumbOffset) {
      this.maxThumbOffset = maxThumbOffset;
   }

   /**
    * Clamps to 0..max, pulls the min thumb down if the gap is too small, redraws and reports both
    * values as fractions of max at once.
    */
   public final void setMaxThumbValue(int value) {
      maxThumbValue = Math.max(0, Math.min(this.max, value));
      enforceMinRange(2);
      invalidate();
      SeekBarChangeListener listener = this.seekBarChangeListener;
      if (listener != null) {
         float min = minThumbValue;
         int range = this.max;
         float maxFraction = (float) maxThumbValue / range;
         ((TaggedHolder) listener).updatePosition(min / range, maxFraction);
      }
   }

   /**
    * Values below 1 are raised to 1.
    */
   public final void setMinRange(int minRange) {
      this.minRange = Math.max(minRange, 1);
   }

   public final void setMinThumbOffset(Point point) {
      minThumbOffset = point;
   }

   /**
    * Same steps as setMaxThumbValue with the roles swapped; enforceMinRange(1) may push the max
    * thumb up.
    */
   public final void setMinThumbValue(int value) {
      minThumbValue = Math.min(this.max, Math.max(0, value));
      enforceMinRange(1);
      invalidate();
      SeekBarChangeListener listener = this.seekBarChangeListener;
      if (listener != null) {
         float min = minThumbValue;
         int range = this.max;
         float maxFraction = (float) maxThumbValue / range;
         ((TaggedHolder) listener).updatePosition(min / range, maxFraction);
      }
   }

   /**
    * Skips the redraw when the value is unchanged.
    */
   public final void setProgress(float progress) {
      if (this.progress == progress) {
         return;
      }
      this.progress = progress;
      invalidate();
   }

   public final void setSeekBarChangeListener(SeekBarChangeListener listener) {
      this.seekBarChangeListener = listener;
   }

   public final void setTextChangeListener(TextChangeListener listener) {
   }

   public final void setTouchRadius(int touchRadius) {
      this.touchRadius = touchRadius;
   }

   /**
    * These appearance setters only store the value; it shows on the next redraw.
    */
   public final void setTrackColor(int color) {
      trackColor = color;
   }

   public final void setTrackRoundedCaps(boolean rounded) {
      this.trackRoundedCaps = rounded;
   }

   public final void setTrackSelectedColor(int color) {
      trackSelectedColor = color;
   }

   public final void setTrackSelectedRoundedCaps(boolean rounded) {
      this.trackSelectedRoundedCaps = rounded;
   }

   public final void setTrackSelectedThickness(int thickness) {
      this.trackSelectedThickness = thickness;
   }

   public final void setTrackThickness(int thickness) {
      this.trackThickness = thickness;
   }
}
