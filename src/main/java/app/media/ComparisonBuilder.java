/*
 * Wraps each Guava chain step in a new builder, so a comparison is built by calling compareWith or
 * compareInts in turn and ending with result. Once a step differs, Guava skips the comparisons
 * that follow.
 */
package app.media;

import java.util.Comparator;

/** A step of Guava's ComparisonChain; INSTANCE is the chain's start. */
public final class ComparisonBuilder {
    public static final ComparisonBuilder INSTANCE = new ComparisonBuilder(com.google.common.collect.ComparisonChain.start());

    public final com.google.common.collect.ComparisonChain chain;

    public ComparisonBuilder(com.google.common.collect.ComparisonChain chain) {
        this.chain = chain;
    }

    public final ComparisonBuilder compareWith(Object left, Object right, Comparator comparator) {
        return new ComparisonBuilder(chain.compare(left, right, comparator));
    }

    public final ComparisonBuilder compareInts(int left, int right) {
        return new ComparisonBuilder(chain.compare(left, right));
    }

    public final int result() {
        return chain.result();
    }
}
