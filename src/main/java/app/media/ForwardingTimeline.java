/*
 * Wraps another Timeline and answers every query from it. Window and period lookups pass through
 * getPlaceholderWindow and getPlaceholderPeriod, which by default delegate unchanged, so a
 * subclass overrides just those two hooks to change what is filled into the Window2 or Period.
 * Counts, index lookups and period uids come straight from the wrapped timeline.
 */
package app.media;

/**
 * A timeline that hands every call to another one. Subclasses change what getPlaceholderWindow
 * and getPlaceholderPeriod fill in.
 */
public abstract class ForwardingTimeline extends Timeline {
    /**
     * Set once at construction and read by every delegated call, so it must not be null when any
     * method runs.
     */
    public final Timeline timeline;

    public ForwardingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public int getWindowCount() {
        return this.timeline.getWindowCount();
    }

    @Override
    public Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs) {
        return getPlaceholderWindow(windowIndex, window, defaultPositionProjectionUs);
    }

    public Window2 getPlaceholderWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs) {
        return this.timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }

    @Override
    public int getPeriodCount() {
        return this.timeline.getPeriodCount();
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        return getPlaceholderPeriod(periodIndex, period, setIds);
    }

    public Period getPlaceholderPeriod(int periodIndex, Period period, boolean setIds) {
        return this.timeline.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return this.timeline.getIndexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return this.timeline.getUidOfPeriod(periodIndex);
    }
}
