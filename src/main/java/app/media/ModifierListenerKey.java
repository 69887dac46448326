package app.media;

import kotlin.coroutines.CoroutineContext;

/**
 * Marks a context whose coroutine started undispatched, so the saved context value must be handed
 * to the nearest listener instead of being restored at once.
 */
public final class ModifierListenerKey implements CoroutineContext.Key<CoroutineContext.Element> {
    public static final ModifierListenerKey KEY = new ModifierListenerKey();
}
