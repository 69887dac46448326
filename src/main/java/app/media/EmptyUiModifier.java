package app.media;

import kotlin.jvm.functions.Function2;

/**
 * The context with no elements: folding returns the start value and joining returns the other.
 */
public final class EmptyUiModifier implements UiModifier {
    public static final EmptyUiModifier INSTANCE = new EmptyUiModifier();

    public final Object get(Object key) {
        return null;
    }

    public final Object foldIn(Object initial, Function2 operation) {
        return initial;
    }

    public final UiModifier then(UiModifier other) {
        return other;
    }
}
