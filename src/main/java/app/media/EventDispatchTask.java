/*
 * Runnable that turns a queued playback event into one report call. The constructor chosen fixes
 * an integer kind, and run switches on it to pick the event id and callback object passed to the
 * reporter. Every branch reaches the same reporter through the host's listener, cast to
 * PlaybackStateListener, and then its controller, so that listener must have that type when the
 * task runs.
 */
package app.media;

public final class EventDispatchTask implements Runnable {
    public final int kind;
    public final EventDispatcher host;

    /**
     * Selects kind 3, whose branch resolves the session through sessionFor rather than
     * currentSession.
     */
    public EventDispatchTask(EventDispatcher dispatcher, int value, long time) {
        this.kind = 3;
        this.host = dispatcher;
    }

    /**
     * Selects kind 4. Only the order of the int and long parameters separates this overload from
     * the kind 3 one, so the argument types decide the kind.
     */
    public EventDispatchTask(EventDispatcher dispatcher, long time, int value) {
        this.kind = 4;
        this.host = dispatcher;
    }

    /**
     * Selects kind 6, which no case names, so run takes the default branch.
     */
    public EventDispatchTask(EventDispatcher dispatcher, Format2 format, ExtraData extraData) {
        this.kind = 6;
        this.host = dispatcher;
    }

    /**
     * The caller supplies the kind directly; any value outside 0 to 5 ends up in the default
     * branch, like kind 6.
     */
    public EventDispatchTask(EventDispatcher dispatcher, Object argument, int kind) {
        this.kind = kind;
        this.host = dispatcher;
    }

    /**
     * Selects kind 0.
     */
    public EventDispatchTask(EventDispatcher dispatcher, String name, long time, long duration) {
        this.kind = 0;
        this.host = dispatcher;
    }

    @Override
    public final void run() {
        EventDispatcher dispatcher = host;
        int i = kind;
        // Calling getClass on the host dereferences it, so a null host fails here with a
        // NullPointerException before any report is made.
        dispatcher.getClass();
        switch (i) {
            case 0:
                String tag = TimeUtil.TAG;
                Reporter reporter = ((PlaybackStateListener) dispatcher.listener).controller.reporter;
                reporter.report(reporter.currentSession(), 1016, new CodeEvent(9));
                return;
            case 1:
                String tag2 = TimeUtil.TAG;
                Reporter reporter2 = ((PlaybackStateListener) dispatcher.listener).controller.reporter;
                reporter2.report(reporter2.currentSession(), 1030, new EventCallback(22));
                return;
            case 2:
                String tag3 = TimeUtil.TAG;
                Reporter reporter3 = ((PlaybackStateListener) dispatcher.listener).controller.reporter;
                reporter3.report(reporter3.currentSession(), 1019, new EventCallback(28));
                return;
            case 3:
                String tag4 = TimeUtil.TAG;
                Reporter reporter4 = ((PlaybackStateListener) dispatcher.listener).controller.reporter;
                // Cases 3 and 4 cast the reporter's state value to SessionRef and pass it to
                // sessionFor; the other branches use currentSession.
                reporter4.report(reporter4.sessionFor((SessionRef) reporter4.state.value), 1018, new CodeEvent(15));
                return;
            case 4:
                String tag5 = TimeUtil.TAG;
                Reporter reporter5 = ((PlaybackStateListener) dispatcher.listener).controller.reporter;
                reporter5.report(reporter5.sessionFor((SessionRef) reporter5.state.value), 1021, new CodeEvent(16));
                return;
            case 5:
                String tag6 = TimeUtil.TAG;
                PlaybackController playbackController = ((PlaybackStateListener) dispatcher.listener).controller;
                playbackController.getClass();
                Reporter reporter6 = playbackController.reporter;
                reporter6.report(reporter6.currentSession(), 1015, new CodeEvent(25));
                return;
            // Handles kind 6 and every kind the cases above do not name.
            default:
                String tag7 = TimeUtil.TAG;
                PlaybackController playbackController2 = ((PlaybackStateListener) dispatcher.listener).controller;
                playbackController2.getClass();
                Reporter reporter7 = playbackController2.reporter;
                reporter7.report(reporter7.currentSession(), 1017, new CodeEvent(21));
                return;
        }
    }
}
