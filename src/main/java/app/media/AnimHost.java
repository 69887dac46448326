package app.media;

/** A host whose state changes are applied through callbacks.applier. */
public class AnimHost {
    public final Callbacks callbacks = new Callbacks();

    /** The callbacks of a host. */
    public static final class Callbacks {
        public ChangeApplier applier;
    }
}
