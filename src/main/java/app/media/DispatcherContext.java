package app.media;

import kotlinx.coroutines.CoroutineDispatcher;

/** The dispatcher a context falls back to. */
public class DispatcherContext extends Dispatcher {

    public DispatcherContext(CoroutineDispatcher target) {
        super(target);
    }
}
