/*
 * Process-wide holder of one Dispatcher built around the coroutine main dispatcher.
 */
package app.media;

import kotlinx.coroutines.Dispatchers;

public final class MainDispatcherHolder {
    public static final Dispatcher dispatcher = new Dispatcher(Dispatchers.getMain());
}
