/*
 * Holds one shared Dispatcher built over the kotlinx IO dispatcher.
 */
package app.media;

import kotlinx.coroutines.Dispatchers;

public final class TaskDispatchers {
    public static final Dispatcher io = new Dispatcher(Dispatchers.getIO());
}
