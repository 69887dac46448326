/*
 * Wraps another Timeline and delegates to it, except that each window it returns carries this
 * timeline's MediaItem and a null tag, overwriting whatever the wrapped timeline set.
 */
package app.media;

public final class MediaItemTimeline extends ForwardingTimeline {
  public static final int NONE;
  public final MediaItem mediaItem;

  static {
    NONE = 0;
  }

  public MediaItemTimeline(Timeline timeline, MediaItem mediaItem) {
    super(timeline);
    this.mediaItem = mediaItem;
  }

  @Override
  public Window2 getWindow(
      int windowIndex, Window2 window, long defaultPositionProjectionUs) {
    super.getWindow(windowIndex, window, defaultPositionProjectionUs);
    window.mediaItemRef = mediaItem;
    MediaLocation location = mediaItem.location;
    window.tag = null;
    return window;
  }
}
