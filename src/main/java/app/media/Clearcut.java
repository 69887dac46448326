package app.media;

import android.util.Log;

/**
 * The ads telemetry logger. Its service is not part of this build, so an event is only written
 * to the log; builder holds the event being filled in.
 */
public final class Clearcut {
    public boolean enabled;
    public MessageBuilder builder;

    public final synchronized void log(int eventCode) {
        if (this.enabled) {
            Log.d("Clearcut", "event " + eventCode);
        }
    }
}
