/*
 * Runs HintPreferenceCoroutine through TaskRunner2.async, waits for its Boolean and stores it in
 * activity.autoSave. Because load suspends until the await returns, the field is written only
 * after the task completes. StickerActivityRefresher reads that same field.
 */
package app.media

import com.talribex.videoeditor.activity.StoryStickerActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StickerFlagLoader(private val activity: StoryStickerActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: StoryStickerActivity, completion: Continuation<Unit>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) { load(scope) }

    public suspend fun load(scope: CoroutineScope) {
        val flag = TaskRunner2.async<Boolean>(
            scope,
            context = CoroutineParams.defaultStyle,
            task = HintPreferenceCoroutine(activity, null),
            mod = 2
        ).await()
        activity.autoSave = flag
    }
}
