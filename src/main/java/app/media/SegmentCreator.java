/*
 * Kotlin function reference whose two-argument m builds a new rB from a long and a previous rB,
 * passing that rB's t field along and a final 0. INSTANCE is the one shared reference.
 */
package app.media;

import kotlin.jvm.internal.FunctionReferenceImpl;
import V.qmr;
import V.rB;

/**
 * Function reference to {@code createSegment}, building a new segment that follows the given one.
 */
public final class SegmentCreator extends FunctionReferenceImpl implements qmr {
    /**
     * Arity 2 matches the two arguments of m. The name and signature strings identify the
     * referenced function for Kotlin reflection, equality and toString.
     */
    public static final SegmentCreator INSTANCE = new SegmentCreator(2, SegmentHolder.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    public SegmentCreator(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        // The first argument may be any Number and is narrowed to long. The second must be an rB,
        // or the cast throws ClassCastException.
        long longValue = ((Number) obj).longValue();
        rB segment = (rB) obj2;
        rB channelSegment = SegmentHolder.SEGMENT;
        return new rB(longValue, segment, segment.t, 0);
    }
}
