/*
 * Passes the uri to the owner's repository.importUri and suspends until that returns.
 */
package app.media

import android.net.Uri

suspend fun processUri(owner: ImportController, uri: Uri) {
    owner.repository.importUri(uri)
}
