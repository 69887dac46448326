/*
 * Adapts kotlin's lazy to the app's LazyValue interface by forwarding getValue and isInitialized
 * to a single wrapped instance.
 */
package app.media;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyValues {

    /** Made once, under a lock, by the first reader. */
    public static final LazyValue of(Function0 initializer) {
        // Both overrides read this one captured instance, so isInitialized becomes true after the
        // first getValue has finished.
        kotlin.Lazy lazy = LazyKt.lazy(initializer);
        return new LazyValue() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
