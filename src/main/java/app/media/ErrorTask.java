package app.media;

/**
 * A task running in the context tag. A failure it does not handle itself goes to its parent.
 */
public abstract class ErrorTask {
    public final CoroutineParams tag;
    public final boolean active;

    public ErrorTask(CoroutineParams tag, boolean active) {
        this.tag = tag;
        this.active = active;
    }

    /**
     * True when the failure was dealt with here.
     */
    public boolean handleException(Throwable err) {
        return false;
    }
}
