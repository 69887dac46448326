/*
 * Timeline with exactly one window and one period for a single media item, marked live and keyed
 * by the shared placeholder UID. Index arguments are ignored, since there is only one of each.
 */
package app.media;

public final class SingleWindowTimeline extends Timeline {
    public final MediaItem source;

    public SingleWindowTimeline(MediaItem mediaItem) {
        this.source = mediaItem;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Period getPeriod(int i, Period period, boolean z) {
        Integer num;
        Object obj;
        // The id and uid are filled only when z is true; otherwise both are left null.
        if (z) {
            num = 0;
        } else {
            num = null;
        }
        if (z) {
            obj = PlaceholderPeriod.UID;
        } else {
            obj = null;
        }
        period.set(num, obj, 0, -9223372036854775807L, 0, PeriodExtras.NONE, true);
        return period;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        return PlaceholderPeriod.UID;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // The match is by identity, so only the placeholder instance itself maps to index 0; any
        // other object returns -1.
        if (obj == PlaceholderPeriod.UID) {
            return 0;
        }
        return -1;
    }

    @Override
    public final Window2 getWindow(int i, Window2 window2, long j) {
        Object obj = Window2.UID_PLACEHOLDER;
        // The window reuses the caller's object, is set from the single media item with start
        // position 0, and is then flagged live.
        window2.set(this.source, false, true, null, 0, -9223372036854775807L);
        window2.isLive = true;
        return window2;
    }
}
