/*
 * Ordering over Comparable values, where order 0 means natural and any other value means reversed.
 * Its two shared instances point to each other through reverse2, and toString names the ordering
 * it applies. It implements Serializable so it can be stored along with the objects that use it.
 */
package app.media;

import java.io.Serializable;

public final class ComparableOrdering extends Ordering implements Serializable {
    public final int order;

    public ComparableOrdering(int order) {
        super(0);
        this.order = order;
    }

    public static final ComparableOrdering NATURAL = new ComparableOrdering(0);

    public static final ComparableOrdering REVERSE = new ComparableOrdering(1);

    @Override
    public final int compare(Object left, Object right) {
        return switch (order) {
            case 0 -> {
                Comparable c = (Comparable) left;
                Comparable p = (Comparable) right;
                // Both getClass calls make a null argument throw a NullPointerException before
                // compareTo runs.
                c.getClass();
                p.getClass();
                yield c.compareTo(p);
            }
            default -> {
                Comparable c = (Comparable) left;
                Comparable x = (Comparable) right;
                c.getClass();
                // Identical references compare as 0 without calling compareTo. Otherwise the
                // operands are swapped, which reverses the order without negating the result.
                yield c == x ? 0 : x.compareTo(c);
            }
        };
    }

    @Override
    public final Ordering reverse2() {
        return switch (order) {
            case 0 -> REVERSE;
            default -> NATURAL;
        };
    }

    @Override
    public final String toString() {
        return switch (order) {
            case 0 -> "Ordering.natural()";
            default -> "Ordering.natural().reverse()";
        };
    }
}
