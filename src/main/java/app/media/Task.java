package app.media;

import java.util.ArrayList;

/**
 * A task that completes once with its result. An ad request task (made by the ads service from a
 * request) completes with its event, the requested formats and the network state taken along.
 * Listeners added before completion run on their executor when run completes the task; later
 * ones at once.
 */
public final class Task implements Runnable {
    public final Object owner;
    public final boolean active;
    public final ArrayList formats;
    public final Object event;
    public final Object networkState;
    public final ArrayList<Object[]> listeners = new ArrayList<>();
    public boolean done;
    public Object result;

    public Task(Object owner, boolean active, ArrayList formats, Object event, Object networkState) {
        this.owner = owner;
        this.active = active;
        this.formats = formats;
        this.event = event;
        this.networkState = networkState;
    }

    @Override
    public final void run() {
        ArrayList<Object[]> pending;
        synchronized (this) {
            if (this.done) {
                return;
            }
            this.result = this.event;
            this.done = true;
            pending = new ArrayList<>(this.listeners);
            this.listeners.clear();
        }
        for (Object[] listener : pending) {
            ((TaskExecutor) listener[1]).execute((Runnable) listener[0]);
        }
    }

    public final void addListener(Runnable listener, TaskExecutor executor) {
        synchronized (this) {
            if (!this.done) {
                this.listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }
}
