package V;

import app.media.KeyProvider;

/** A scope built around a context (kotlinx.coroutines.internal.ContextScope). */
public interface gkF extends KeyProvider {
}
