package app.media;

/**
 * Marks a context whose coroutine started undispatched, so the saved context value must be handed
 * to the nearest listener instead of being restored at once.
 */
public final class ModifierListenerKey {
    public static final ModifierListenerKey KEY = new ModifierListenerKey();
}
