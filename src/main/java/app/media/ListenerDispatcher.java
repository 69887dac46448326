package app.media;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of a media source's events, for the window and period they concern (null when the
 * events are not about one period).
 */
public final class ListenerDispatcher {
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final PeriodId periodId;

    public ListenerDispatcher(CopyOnWriteArrayList listeners, int windowIndex, PeriodId periodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
