/*
 * Runnable that reports a rendered output to the playback controller reached through the
 * dispatcher's listener. It always sends event 26 carrying a ComponentDispatcher with target and
 * delay through the controller's EventCollector, and only when target is still the controller's
 * current output does it also notify each PlayerListener with onRenderedFirstFrame under the same
 * event id.
 */
package app.media;

public final class DispatchTask implements Runnable {
    public final EventDispatcher owner;
    public final Object target;
    public final long delay;

    public DispatchTask(EventDispatcher eventDispatcher, Object obj, long j) {
        this.owner = eventDispatcher;
        this.target = obj;
        this.delay = j;
    }

    @Override
    public final void run() {
        EventDispatcher eventDispatcher = owner;
        // getClass() here only forces a NullPointerException early when owner is null.
        eventDispatcher.getClass();
        String str = TimeUtil.TAG;
        // The cast assumes the dispatcher's listener is a PlaybackStateListener; any other type
        // throws ClassCastException.
        PlaybackController playbackController = ((PlaybackStateListener) eventDispatcher.listener).controller;
        EventCollector collector = playbackController.eventCollector;
        EventContext eventContext = collector.createEventContext();
        collector.sendEvent(eventContext, 26, new ComponentDispatcher(eventContext, target, delay));
        // Identity comparison, so a target replaced after this task was posted still gets the
        // event but no listener callback.
        if (playbackController.output == target) {
            ListenerEvent event = listener -> ((PlayerListener) listener).onRenderedFirstFrame();
            playbackController.listeners.dispatch(26, event);
        }
    }
}
