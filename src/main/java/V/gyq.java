package V;

/**
 * The state after a successful read: g is the value read.
 */
public final class gyq extends DkC {
    public final Object g;

    public gyq(Object g) {
        this.g = g;
    }
}
