package app.media;

/**
 * A value kept once per thread: the copy for the primary thread and the copy for the secondary
 * one. Each thread reads only its own copy.
 */
public final class ThreadBoundValue {
    public final Object primaryThread;
    public Object primaryValue;
    public final Object secondaryThread;
    public Object secondaryValue;

    public ThreadBoundValue(Object value, Object primaryThread, Object secondaryThread) {
        this.primaryThread = primaryThread;
        this.secondaryThread = secondaryThread;
        this.primaryValue = value;
        this.secondaryValue = value;
    }
}
