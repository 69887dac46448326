package app.media;

/** A suspended waiter stored in cell index of a segment, to be resumed from there. */
public interface Waiter {
    void dispatch(Segment segment, int index);
}
