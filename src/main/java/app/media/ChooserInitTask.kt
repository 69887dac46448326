/*
 * Invoking the task as a coroutine block runs init, where withResumed suspends until the
 * activity's lifecycle is resumed and then calls requestMediaPermissions on it.
 */
package app.media

import androidx.lifecycle.withResumed
import com.talribex.videoeditor.activity.MediaChooserActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ChooserInitTask(private val activity: MediaChooserActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: MediaChooserActivity, completion: Continuation<Unit>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) { init() }

    /**
     * Permissions are requested only once the activity is resumed.
     */
    suspend fun init() { activity.withResumed { activity.requestMediaPermissions() } }
}
