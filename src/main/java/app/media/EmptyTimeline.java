/*
 * Timeline with no windows and no periods. Both counts are zero, every lookup of a period or
 * window by index throws IndexOutOfBoundsException, and a uid lookup returns -1.
 */
package app.media;

public final class EmptyTimeline extends Timeline {
  @Override
  public int getWindowCount() {
    return 0;
  }

  @Override
  public int getPeriodCount() {
    return 0;
  }

  @Override
  public Period getPeriod(int periodIndex, Period period, boolean setIds) {
    throw new IndexOutOfBoundsException();
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    throw new IndexOutOfBoundsException();
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    return -1;
  }

  @Override
  public Window2 getWindow(
      int windowIndex, Window2 window, long defaultPositionProjectionUs) {
    throw new IndexOutOfBoundsException();
  }
}
