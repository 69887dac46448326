package app.media;

import android.os.SystemClock;

/**
 * When an analytics event happened, by the elapsed-realtime clock.
 */
public final class EventContext implements ConstructorTag {
    public final long realtimeMs;

    public EventContext(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }

    public static EventContext now() {
        return new EventContext(SystemClock.elapsedRealtime());
    }
}
