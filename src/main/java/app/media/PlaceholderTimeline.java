package app.media;

/**
 * A forwarding timeline that marks the windows it returns as live and the periods it returns
 * as placeholders.
 */
public final class PlaceholderTimeline extends ForwardingTimeline {

   public PlaceholderTimeline(Timeline timeline) {
      super(timeline);
   }

   /**
    * The superclass fills the window first, and only the live flag is forced on.
    */
   @Override
   public final Window2 getPlaceholderWindow(int windowIndex, Window2 window, long defaultPositionMs) {
      super.getPlaceholderWindow(windowIndex, window, defaultPositionMs);
      window.isLive = true;
      return window;
   }

   @Override
   public final Period getPlaceholderPeriod(
         int periodIndex, Period period, boolean setIds) {
      // The superclass fills the period, and then it is always marked as a placeholder.
      super.getPlaceholderPeriod(periodIndex, period, setIds);
      period.isPlaceholder = true;
      return period;
   }
}
