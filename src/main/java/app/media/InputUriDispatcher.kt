/*
 * Passes one URI, together with its input event, to the host repository's importUri.
 */
package app.media

import android.net.Uri
import android.view.InputEvent

class InputUriDispatcher(private val host: ImportController, private val uri: Uri, private val event: InputEvent) {
    suspend fun dispatch() { host.repository.importUri(uri, event) }
}
