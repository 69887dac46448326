package app.media;

import kotlin.coroutines.CoroutineContext;

/** The key of a context element. */
public interface KeyValue extends CoroutineContext.Key<CoroutineContext.Element> {
}
