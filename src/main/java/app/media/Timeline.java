package app.media;

/**
 * The structure of the media being played: windows, which the player shows, over periods of the
 * media. A window or period object passed in is filled and returned.
 */
public abstract class Timeline {
    public abstract int getWindowCount();

    public abstract Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);
}
