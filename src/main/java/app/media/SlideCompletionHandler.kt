/*
 * Adds the first clip's uri to the slide activity's timeline, then awaits SlideCompletionCheck in
 * an async block. On success the activity is resynced and the last clip position is selected. On
 * failure the last entry of clips2 is removed.
 */
package app.media

import com.talribex.videoeditor.activity.SlideActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SlideCompletionHandler(
    private val activity: SlideActivity,
    private val clips: ArrayList<FrameSpec>
) {
    suspend fun handle(scope: CoroutineScope) {
        // Throws if clips is empty or the activity has no timeline.
        activity.timeline!!.addClip(clips[0].uri)
        val success = scope.async(StickerConstants.defaultSpec) {
            SlideCompletionCheck(activity)
        }.await()

        if (success) {
            val defaultFlag =
                SlideActivity.`DEFAULT_FLAG`
            activity.syncController()
            activity.rootFragment?.attachActivity(activity)
            activity.applyEditsToFragment()
            // Selects the last index; with 3 clips in clips2 the position is 2.
            activity.setCurrentPosition(activity.timeline!!.clips2.size - 1)
        } else {
            activity.timeline!!.clips2.removeAt(activity.timeline!!.clips2.size - 1)
        }
    }
}
