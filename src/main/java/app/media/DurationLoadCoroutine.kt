/*
 * Fetches the media duration on the IO dispatcher and waits for it, then continues in the caller's
 * scope. Only a positive duration adds the clip to the activity, refreshes the selection and
 * timeline, and shows the record fragment's controls. Any other duration changes nothing.
 */
package app.media

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Gets the duration of [uri] with [DurationFetcher]; if it is positive, adds the clip to the
 * activity and shows the record fragment's controls.
 */
class DurationLoadCoroutine(
    private val activity: VideoEditorActivity,
    private val uri: Uri,
    private val recordFragment: VoiceRecordFragment,
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: VideoEditorActivity, uri: Uri, recordFragment: VoiceRecordFragment, completion: Continuation<Unit>?) : this(activity, uri, recordFragment)

    override suspend fun invoke(scope: CoroutineScope) { invokeSuspend(scope) }

    suspend fun invokeSuspend(scope: CoroutineScope) {
        // The async call is awaited at once, so this suspends until the fetch finishes. Any Number
        // type is accepted.
        val number = scope.async(Dispatchers.IO) {
            DurationFetcher(activity, uri, null)
                .invokeSuspend(this)
        }.await() as Number
        val durationMs = number.toLong()
        if (durationMs > 0) {
            // The clip is added starting at 0 with a span of 1, using the duration converted to
            // Int.
            activity.setupVideoClip(uri, 0f, 1f, durationMs.toInt(), true, 0)
            activity.clearSelection()
            activity.updateTimeline()
            val fragment = recordFragment
            fragment.videoPlayer.mode = 2
            fragment.hasPendingClip = true
            // A value of 0x0 equals View.VISIBLE, which shows both buttons.
            fragment.confirmButton.setVisibility(0x0)
            fragment.cancelButton.setVisibility(0x0)
        }
    }
}
