package V;

/** A client waiting for its service connection; waiters hold and wait on the lock a. */
public final class toy {
    public final Object a = new Object();
    public Object V;
    public Object n;
}
