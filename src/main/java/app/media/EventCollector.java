package app.media;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Collects player events and sends each, stamped with an EventContext, to every listener.
 */
public final class EventCollector {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public final EventContext createEventContext() {
        return EventContext.now();
    }

    public final void sendEvent(EventContext context, int eventId, ListenerEvent event) {
        for (Object listener : this.listeners) {
            event.dispatchEvent(listener);
        }
    }
}
