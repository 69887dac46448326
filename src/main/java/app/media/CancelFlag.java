package app.media;

/** A flag shared between a running job and its owner, and the states the job and its owner set. */
public final class CancelFlag {
    public volatile boolean cancelled;
    public volatile boolean done;
    public volatile boolean value;
}
