package V;

/**
 * The state of a closed store: g is why it closed, rethrown to every reader.
 */
public final class gem extends DkC {
    public final Throwable g;

    public gem(Throwable g) {
        this.g = g;
    }
}
