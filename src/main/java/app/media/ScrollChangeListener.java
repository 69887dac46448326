package app.media;

import android.view.ViewTreeObserver;

/**
 * Reports slider progress when horizontal scroll changes.
 */
public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
   public final PlaybackSlider slider;

   public ScrollChangeListener(PlaybackSlider slider) {
      this.slider = slider;
   }

   @Override
   public final void onScrollChanged() {
      PlaybackSlider slider = this.slider;
      int scrollX = slider.getScrollX();
      // Changes of 1px or less are ignored; scrollOffset only moves on a report, so small drifts
      // add up until they exceed 1.
      if (Math.abs(scrollX - slider.scrollOffset) > 1) {
         slider.scrollOffset = scrollX;
         slider.updateCurrentPositionArea();
         ProgressListener listener = slider.scrollListener;
         if (listener != null) {
            listener.onProgressChanged(slider.getProgress(), slider.scrolledByUser);
         }
      }
   }
}
