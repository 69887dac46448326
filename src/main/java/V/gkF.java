package V;

import app.media.KeyProvider;
import kotlinx.coroutines.CoroutineScope;

/** A scope built around a context (kotlinx.coroutines.internal.ContextScope). */
public interface gkF extends KeyProvider, CoroutineScope {
}
