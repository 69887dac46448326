package app.media;

import android.os.Handler;

import java.util.Objects;

public final class EventDispatcher {
    public final Handler handler;
    public final PlayerListener listener;

    /**
     * Only mode 1 enforces a non-null handler when a listener exists. Other modes store both
     * values unchecked.
     */
    public EventDispatcher(Handler handler, PlayerListener listener, int mode) {
        if (mode != 1) {
            this.handler = handler;
            this.listener = listener;
            return;
        }
        // a handler is only needed when there is a listener to notify
        this.handler = listener != null ? Objects.requireNonNull(handler) : null;
        this.listener = listener;
    }

    /**
     * With no handler, this does nothing. Otherwise delivery happens later on the handler thread.
     */
    public void dispatchMessage(ScaleSpec scaleSpec) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new MessageRunnable(this, 1, scaleSpec));
        }
    }

    public void dispatchEvent(DecodeStats stats) {
        // publishes the latest values before they are read on the handler thread
        synchronized (stats) {
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new EventRunnable(this, 3, stats));
        }
    }
}
