/*
 * CoroutineScope whose coroutine context is the CoroutineParams returned by getKey, so
 * implementers only supply getKey.
 */
package app.media;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface KeyProvider extends CoroutineScope {
    CoroutineParams getKey();

    @Override
    default CoroutineContext getCoroutineContext() {
        return getKey();
    }
}
