/*
 * Supplies the Android main-thread coroutine dispatcher by forwarding creation, the error hint and
 * the load priority to an AndroidDispatcherFactory.
 */
package app.media;

import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/** The factory of the main-thread dispatcher on Android (kotlinx.coroutines.android). */
public final class ServiceEntry implements MainDispatcherFactory {
    /**
     * Each entry owns one delegate, and every method forwards to it unchanged.
     */
    public final AndroidDispatcherFactory factory = new AndroidDispatcherFactory();

    @Override
    public final MainCoroutineDispatcher createDispatcher(List<? extends MainDispatcherFactory> allFactories) {
        return this.factory.createDispatcher(allFactories);
    }

    @Override
    public final String hintOnError() {
        return this.factory.hintOnError();
    }

    @Override
    public final int getLoadPriority() {
        return this.factory.getLoadPriority();
    }
}
