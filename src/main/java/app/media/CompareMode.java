/*
 * Orders Comparable values by their own compareTo; NATURAL is the shared instance, and reverse
 * delegates to the Ordering base.
 */
package app.media;

/** The natural ordering of Comparable values. */
public final class CompareMode extends Ordering {
    public static final CompareMode NATURAL = new CompareMode();

    public CompareMode() {
        super(0);
    }

    @Override
    public final int compare(Object left, Object right) {
        // Throws ClassCastException if left is not Comparable.
        return ((Comparable) left).compareTo(right);
    }

    public final Ordering reverse() {
        return reverse2();
    }
}
