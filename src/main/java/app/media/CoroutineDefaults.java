/*
 * Holds one shared Dispatcher built over the main immediate dispatcher.
 */
package app.media;

import kotlinx.coroutines.Dispatchers;

public final class CoroutineDefaults {
    public static final Dispatcher context = new Dispatcher(Dispatchers.getMain().getImmediate());
}
