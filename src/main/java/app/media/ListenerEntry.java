package app.media;

import android.os.Handler;

/**
 * A source event listener with the handler its events are posted on.
 */
public final class ListenerEntry {
    public final Handler handler;
    public final SourceEventListener listener;

    public ListenerEntry(Handler handler, SourceEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
