package app.media;

/**
 * Exposes one CoroutineParams value through getKey.
 */
public interface KeyProvider {
    CoroutineParams getKey();
}
