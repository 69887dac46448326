package app.media;

import java.util.Spliterator;

/**
 * An ImmutableSet that a SetBuilder builds: construct keeps distinct elements in first-seen
 * order.
 */
public abstract class ImmutableHashSet extends ImmutableSet {
    public static final int CHARACTERISTICS = Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED | Spliterator.DISTINCT;

    public static ImmutableHashSet construct(Object[] elements, int count) {
        return (ImmutableHashSet) ImmutableSet.construct(elements, count);
    }
}
