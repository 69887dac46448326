package app.media;

import kotlinx.coroutines.CoroutineScope;

/** The scope a view starts its loading jobs in. */
public interface LoaderScope extends CoroutineScope {
}
