/*
 * An int progression from first to last by step; the constructor rejects a zero step.
 */
package app.media;

import kotlin.internal.ProgressionUtilKt;

/** The ints from first to last by step (kotlin.ranges.IntProgression). */
public final class IndexProgression {
    public final int first;
    public final int last;
    public final int step;

    public IndexProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = start;
        // last is the final value actually reached: start 1, end 10 and step 4 give 1, 5, 9, so
        // last is 9.
        this.last = ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }
}
