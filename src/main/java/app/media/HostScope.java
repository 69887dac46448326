package app.media;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine scope of the screen that hosts a picker. */
public interface HostScope extends CoroutineScope {
}
