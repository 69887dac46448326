package app.media;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A player's listeners with a queue of events for them: post queues an event for every listener,
 * dispatch delivers the queue in order. eventId names the event.
 */
public final class CommandQueue {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    public final void add(Object listener) {
        this.listeners.addIfAbsent(listener);
    }

    public final void remove(Object listener) {
        this.listeners.remove(listener);
    }

    public final void post(int eventId, ListenerEvent event) {
        for (Object listener : this.listeners) {
            this.pending.add(() -> event.dispatchEvent(listener));
        }
    }

    public final void dispatch() {
        while (!this.pending.isEmpty()) {
            this.pending.poll().run();
        }
    }

    public final void dispatch(int eventId, ListenerEvent event) {
        post(eventId, event);
        dispatch();
    }

    public final void sendEvent(int eventId, ListenerEvent event) {
        dispatch(eventId, event);
    }
}
