package V;

/**
 * A segment of a channel's buffer (kotlinx.coroutines.channels.ChannelSegment): id is its number,
 * prev the segment before it, t the channel it belongs to.
 */
public final class rB {
    public final long id;
    public volatile rB prev;
    public volatile rB next;
    public final Object t;
    public int pointers;

    public rB(long id, rB prev, Object channel, int pointers) {
        this.id = id;
        this.prev = prev;
        this.t = channel;
        this.pointers = pointers;
    }
}
