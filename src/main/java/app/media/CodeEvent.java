package app.media;

/**
 * A decoder or renderer event that the playback listeners take no action on; kind names which.
 */
public final class CodeEvent implements ListenerEvent {
    public final int kind;

    public CodeEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public final void dispatchEvent(Object listener) {
        // A missing listener still fails at once.
        listener.getClass();
    }
}
