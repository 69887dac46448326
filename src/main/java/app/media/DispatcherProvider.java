package app.media;

import kotlinx.coroutines.Dispatchers;

public final class DispatcherProvider {
    public static final Dispatcher main = new Dispatcher(Dispatchers.getMain());
}
