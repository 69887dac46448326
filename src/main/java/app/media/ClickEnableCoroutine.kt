package app.media

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Polls every 150 ms until the activity is no longer busy, then makes the record button
 * clickable and fully opaque again if the scope is still active.
 */
class ClickEnableCoroutine(
    private val activity: EditorActivity,
    private val host: VoiceRecordFragment,
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: EditorActivity, host: VoiceRecordFragment, completion: Continuation<Unit>?) : this(activity, host)

    override suspend fun invoke(scope: CoroutineScope) { invokeSuspend(scope) }

    suspend fun invokeSuspend(scope: CoroutineScope) {
        // delay is cancellable, so cancellation ends the wait. If the activity never stops being
        // busy, the loop runs until cancelled.
        while (activity.isBusy()) {
            delay(150)
        }
        if (scope.isActive) {
            host.recordButton.isClickable = true
            host.recordButton.alpha = 1f
        }
    }
}
