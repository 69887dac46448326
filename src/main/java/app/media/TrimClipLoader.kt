package app.media

import android.net.Uri
import com.talribex.videoeditor.R
import com.talribex.videoeditor.activity.TrimActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation

/**
 * Moves clips that sit with a cloud provider into the app's video folder, then imports the local
 * copies. When a copy fails, an error is shown and the screen closes.
 */
class TrimClipLoader(
    private val clips: ArrayList<FrameSpec>,
    private val activity: TrimActivity,
    private val outputName: String?
) : suspend (CoroutineScope) -> Unit {
    constructor(clips: ArrayList<FrameSpec>, activity: TrimActivity, outputName: String?, completion: Continuation<Unit>?) : this(clips, activity, outputName)

    override suspend fun invoke(scope: CoroutineScope) {
        val context = activity.applicationContext
        val dir = VideoMediaHelper.INSTANCE.getVideoDir(context)
        val copies = scope.async(Dispatchers.IO) {
            val list = ArrayList<FrameSpec>()
            for (clip in clips) {
                val copied = MediaUtils.exportMedia(this, context, dir, clip.uri, -1) ?: return@async null
                list.add(FrameSpec(Uri.fromFile(copied), true))
            }
            list
        }.await()
        if (copies == null) {
            Preconditions.showToast(context, R.string.error, 20)
            activity.finish()
            return
        }
        activity.importMedia(copies, false, outputName, false)
    }
}
