/*
 * Comparator over Comparable values. order 0 gives natural order and any other value gives
 * reversed order. NATURAL and REVERSE are shared instances, and reversed() switches between them
 * without creating new objects.
 */
package app.media;

import java.util.Comparator;

public final class ComparableComparator implements Comparator {
    public final int order;

    public ComparableComparator(int order) {
        this.order = order;
    }

    public static final ComparableComparator NATURAL = new ComparableComparator(0);

    public static final ComparableComparator REVERSE = new ComparableComparator(1);

    @Override
    public final int compare(Object left, Object right) {
        return switch (order) {
            case 0 -> ((Comparable) left).compareTo((Comparable) right);
            default -> {
                // Reversed order swaps the operands instead of negating the result, which stays
                // correct even when compareTo returns Integer.MIN_VALUE.
                Comparable comp = (Comparable) left;
                yield ((Comparable) right).compareTo(comp);
            }
        };
    }

    @Override
    public final Comparator reversed() {
        return switch (order) {
            case 0 -> REVERSE;
            default -> NATURAL;
        };
    }
}
