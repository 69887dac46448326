package app.media;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends analytics events to its listeners, each with the session it belongs to. state holds the
 * session of the period being read, if any.
 */
public final class Reporter {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    public final ResultRef state = new ResultRef();
    public SessionRef current;

    public final SessionRef currentSession() {
        return this.current;
    }

    public final SessionRef sessionFor(SessionRef ref) {
        return ref != null ? ref : this.current;
    }

    /** The event is dispatched to each listener in turn; session and eventId name it. */
    public final void report(SessionRef session, int eventId, Object event) {
        for (Object listener : this.listeners) {
            ((ListenerEvent) event).dispatchEvent(listener);
        }
    }
}
