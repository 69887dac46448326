/*
 * Reapplies visual processing on the sticker activity and, when its autoSave flag is set, copies
 * the sticker to the clipboard. invoke ignores the scope and calls refresh.
 */
package app.media

import com.talribex.videoeditor.activity.StoryStickerActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class StickerActivityRefresher(private val activity: StoryStickerActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: StoryStickerActivity, completion: Continuation<Unit>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) { refresh() }

    public suspend fun refresh() {
        activity.setupVisualProcessing()
        if (activity.autoSave) {
            activity.copyStickerToClipboard()
        }
    }
}
