package app.media;

/** Pairs an action kind with the object it works on. */
public final class ActionWrapper {
    public final int kind;
    public final Object target;

    public ActionWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
