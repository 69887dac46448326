package app.media;

/**
 * A waiter that remembers the segment cell it was stored in, so it can be found and resumed
 * from there.
 */
public final class WaitHandler implements Waiter {
    public final int kind;
    public Segment segment;
    public int index = -1;

    public WaitHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void dispatch(Segment segment, int index) {
        this.segment = segment;
        this.index = index;
    }
}
