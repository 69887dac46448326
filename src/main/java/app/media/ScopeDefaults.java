package app.media;

import kotlinx.coroutines.Dispatchers;

public abstract class ScopeDefaults {
    /** Where a view model's coroutines run: the main thread, without a re-dispatch when already there. */
    public static final CoroutineParams handler = CoroutineParams.of(Dispatchers.getMain().getImmediate());
}
