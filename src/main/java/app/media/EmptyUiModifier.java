package app.media;

/**
 * The context with no elements.
 */
public final class EmptyUiModifier {
    public static final CoroutineParams INSTANCE = EmptyParams.INSTANCE;
}
