package app.media;

/** The context left when a chain loses its last entry. */
public final class EmptyChain {
    public static final CoroutineParams instance = EmptyParams.INSTANCE;
}
