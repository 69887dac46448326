package app.media;

import kotlinx.coroutines.Dispatchers;

public final class DispatcherRegistry {
    public static final DispatcherContext defaultDispatcher = new DispatcherContext(Dispatchers.getDefault());
}
