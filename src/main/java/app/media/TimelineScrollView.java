/*
 * Horizontally scrolling strip that hosts a VideoTrimView in mode 3 inside a FrameLayout and turns
 * the scroll offset into a 0–1 playback fraction. onLayout takes half the view width as
 * viewportWidth and sizes the child to widthCoefficient times that, with margins that let either
 * end reach the fixed indicator drawn by dispatchDraw. setProgress scrolls from outside and sets
 * ignoreScroll so the scroll callbacks it causes go unreported. A touch clears that flag, after
 * which onScrollChanged updates the fragment's position text and the editor's player position.
 */
package app.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

public final class TimelineScrollView extends HorizontalScrollView {
   public VideoTrimView timelineView;
   public int viewportWidth;
   /**
    * True after setProgress until the next touch; while true, onScrollChanged neither records
    * lastScrollX nor notifies the listener, and setProgress always applies its offset.
    */
   public boolean ignoreScroll;
   /**
    * Last user-driven scroll offset, the numerator of getProgress.
    */
   public int lastScrollX;
   public Marker listener;
   public long lastScrollTime;
   /**
    * Multiplier of viewportWidth for the child's width; setWidthCoefficient keeps it between 2 and
    * 16.
    */
   public float widthCoefficient = 1.0F;
   public final Paint indicatorPaint;
   public final RectF indicatorRect;

   public TimelineScrollView(Context context) {
      super(context);
      Paint paint = new Paint();
      paint.setColor(-328966);
      paint.setStyle(Paint.Style.FILL);
      paint.setStrokeWidth(AndroidCompat.dpToPx(3.0F));
      indicatorPaint = paint;
      indicatorRect = new RectF();
      // Fixed left-to-right direction, no scrollbars and no overscroll, so offset 0 is always the
      // strip start.
      setLayoutDirection(0);
      setHorizontalScrollBarEnabled(false);
      setVerticalScrollBarEnabled(false);
      setOverScrollMode(2);
      FrameLayout frameLayout = new FrameLayout(context);
      frameLayout.setLayoutParams(new LayoutParams(-1, -1));
      VideoTrimView timeline = new VideoTrimView(context);
      // Mode 3 makes the child a display-only progress strip that ignores touches.
      timeline.mode = 3;
      timeline.setProgress(0.0F);
      timeline.setLayoutParams(new LayoutParams(AndroidCompat.dpToPxInt(56), AndroidCompat.dpToPxInt(56)));
      this.timelineView = timeline;
      frameLayout.addView((View)timeline);
      this.addView((View)frameLayout);
      this.setWillNotDraw(false);
      this.setHorizontalFadingEdgeEnabled(true);
      this.setFadingEdgeLength(AndroidCompat.dpToPxInt(42));
   }

   /**
    * Scrollable span used to map offsets to progress, e.g. viewport 500 px, coefficient 2 and
    * dpToPx(28) of 70 give 930 px.
    */
   private final float getTimelineWidth() {
      return this.viewportWidth * this.widthCoefficient - AndroidCompat.dpToPx(28.0F);
   }

   @Override
   public final void dispatchDraw(Canvas canvas) {
      super.dispatchDraw(canvas);
      if (this.viewportWidth != 0) {
         int height = this.getHeight();
         float width = AndroidCompat.dpToPx(3.0F);
         // Placed at scrollX + viewportWidth in content coordinates, so the indicator stays at the
         // same on-screen x while the content scrolls, and it stops dpToPx(2) above the bottom.
         this.indicatorRect.set((float)this.getScrollX() + (float)this.viewportWidth, 0.0F, (float)this.getScrollX() + (float)this.viewportWidth + width, (float)height - AndroidCompat.dpToPx(2.0F));
         float radius = width / (float)2;
         canvas.drawRoundRect(this.indicatorRect, radius, radius, this.indicatorPaint);
      }
   }

   public final void updateTimelineParams() {
     // Skipped until onLayout has set a viewport width.
     if(this.viewportWidth == 0) return;
      int padding = this.viewportWidth - AndroidCompat.dpToPxInt(12);
      int paddingEnd = padding - AndroidCompat.dpToPxInt(4);
      View view = this.timelineView;
      // Child width is coefficient times viewport, e.g. 2 × 500 = 1000 px, and a start margin of
      // viewport minus 12 dp puts the child's start just before the indicator at offset 0.
      ViewGroup.MarginLayoutParams layoutParams = new LayoutParams((int)(this.widthCoefficient * (float)this.viewportWidth), AndroidCompat.dpToPxInt(56));
      layoutParams.setMargins(padding, 0, paddingEnd, 0);
      view.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
   }

   public final long getLastScrollTime() {
      return this.lastScrollTime;
   }

   public final void setLastScrollTime(long time) {
      this.lastScrollTime = time;
   }

   public final Marker getListener() {
      return this.listener;
   }

   public final void setListener(Marker listener) {
      this.listener = listener;
   }

   public final float getProgress() {
      // Before the first layout there is no span to divide by, so progress reads 0.
      if(this.viewportWidth == 0) return 0.0F;
      // Example: lastScrollX 465 over a 930 px span gives 0.5; results outside 0..1 are clamped.
      return Math.max(0.0F, Math.min(1.0F, (float)this.lastScrollX / this.getTimelineWidth()));
   }

   public final void setProgress(float progress) {
      // Inverse of getProgress: 0.5 over a 930 px span targets offset 465.
      int progressInt = (int)(progress * this.getTimelineWidth());
      // Once a touch has cleared ignoreScroll, targets within dpToPx(3) of the current offset are
      // not applied, so small differences do not move the strip.
      if (this.ignoreScroll || Math.abs(progressInt - this.getScrollX()) > AndroidCompat.dpToPx(3.0F)) {
         this.setScrollX(progressInt);
      }
      
      // Marks the following scroll callbacks as programmatic until the next touch.
      this.ignoreScroll = true;
   }

   public final VideoTrimView getVideoTimelineView() {
      return this.timelineView;
   }

   public final void setVideoTimelineView(VideoTrimView view) {
      this.timelineView = view;
   }

   public final float getWidthCoefficient() {
      return this.widthCoefficient;
   }

   public final void setWidthCoefficient(float widthCoefficient) {
      // The equality check runs before clamping, so an unchanged request skips relayout; the
      // stored value is kept within 2..16.
      if (this.widthCoefficient == widthCoefficient) {
         return;
      }
      this.widthCoefficient = Math.min(16.0F, Math.max(2.0F, widthCoefficient));
      this.updateTimelineParams();
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      int newViewportWidth = right - left;
      // Widths of 50 px or less are ignored, and larger widths are halved, e.g. 1000 px gives a
      // viewport of 500.
      if(newViewportWidth > 50){
         newViewportWidth /= 2;
         if(this.viewportWidth != newViewportWidth){
            this.viewportWidth = newViewportWidth;
            AndroidCompat.dpToPxInt(4);
            this.getTimelineWidth();
            // updateTimelineParams needs the child added in the constructor.
            if(this.getChildCount() != 0){
               this.updateTimelineParams();
            }
         }
      }
   }

   @Override
   public final boolean onTouchEvent(MotionEvent e) {
      // Any touch hands scrolling back to the user, so later scroll changes are reported.
      this.ignoreScroll = false;
      return super.onTouchEvent(e);
   }

   @Override
   public final void onScrollChanged(int l, int t, int oldl, int oldt) {
      // Stamped on every scroll change, including ignored ones.
      this.lastScrollTime = SystemClock.uptimeMillis();
      int scrollX = this.getScrollX();
      // Changes of 1 px or less are not reported.
      if (!this.ignoreScroll && Math.abs(scrollX - this.lastScrollX) > 1) {
         this.lastScrollX = scrollX;
         Marker marker = this.listener;
         if (marker != null) {
          float progress = this.getProgress();
          // The listener must be a StateDrawable whose target is a TimelineFragment, or this cast
          // throws ClassCastException.
          TimelineFragment fragment = (TimelineFragment)((StateDrawable)marker).target;
          VideoEditorActivity editor = fragment.getEditor();
          if(editor != null){
           TextView positionText = fragment.positionText;
           // The position text is the fragment's lastDuration scaled by progress and formatted by
           // ObjectsUtil.formatDuration.
           positionText.setText(ObjectsUtil.formatDuration((long)(fragment.lastDuration * progress)));
           editor.setPlayerPosition(progress);
          }
         }
      }

      super.onScrollChanged(l, t, oldl, oldt);
   }
}
