package app.media;

import kotlinx.coroutines.CoroutineScope;

public abstract class ScopeUtil {

    /** The coroutine scope of owner: itself, its KeyProvider context, or its lifecycle. */
    public static CoroutineScope scopeOf(Object owner) {
        return ObjectsUtil.scopeOf(owner);
    }
}
