package app.media;

public final class EventLoops {
    public static final ThreadLocal<EventLoopState> LOOPS = new ThreadLocal<>();

    /** The calling thread's loop, made on first use. */
    public static final EventLoopState current() {
        EventLoopState loop = LOOPS.get();
        if (loop == null) {
            loop = new EventLoopState();
            LOOPS.set(loop);
        }
        return loop;
    }
}
