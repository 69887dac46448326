package V;

/**
 * The state after a failed read: g is the failure, rethrown to every reader.
 */
public final class ZIV extends DkC {
    public final Throwable g;

    public ZIV(Throwable g) {
        this.g = g;
    }
}
