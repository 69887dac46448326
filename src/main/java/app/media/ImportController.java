package app.media;

import android.net.Uri;
import android.view.InputEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Something that imports media through a repository (delegatingTask, processUri,
 * InputUriDispatcher). The repository's methods are suspend functions: Java signatures with a
 * trailing Continuation, which Kotlin callers see as `suspend fun`.
 */
public interface ImportController {
    Repository getRepository();

    interface Repository {
        /** Loads the media known to the repository; the result type is the repository's own. */
        Object loadMedia(Continuation<Object> continuation);

        /** Imports the content at uri. */
        Object importUri(Uri uri, Continuation<? super Unit> continuation);

        /** Imports the content at uri, chosen by the user input event. */
        Object importUri(Uri uri, InputEvent event, Continuation<? super Unit> continuation);
    }
}
