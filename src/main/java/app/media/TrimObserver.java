/*
 * Four range callbacks with empty default bodies; NO_OP is a shared instance overriding none of
 * them.
 */
package app.media;

public interface TrimObserver {
    NoOpTrimObserver NO_OP = new NoOpTrimObserver();

    default void onRangeStart() {
    }

    default void onRangeEnd() {
    }

    default void onRangeChanged() {
    }

    default void onTrimEvent(ScaleSpec spec) {
    }
}
