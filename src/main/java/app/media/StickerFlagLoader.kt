package app.media

import com.talribex.videoeditor.activity.StoryStickerActivity
import kotlinx.coroutines.CoroutineScope

class StickerFlagLoader(private val activity: StoryStickerActivity) {

    public suspend fun load(scope: CoroutineScope) {
        val flag = TaskRunner2.async(
            scope,
            context = CoroutineParams.defaultStyle,
            task = HintPreferenceCoroutine(activity, null),
            mod = 2
        ).await()
        // This is set only after the task completes, so a cancelled await leaves stickerFlag
        // unchanged.
        activity.stickerFlag = flag
    }
}
