package app.media

import android.net.Uri
import com.talribex.videoeditor.R
import com.talribex.videoeditor.activity.TrimActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation

/**
 * Moves the first clip, which sits with a cloud provider, into the gallery (LoadThumbnailTask →
 * VideoMediaHelper.moveVideoToGallery), then imports the clips with the moved copy. When the move
 * fails, an error is shown and the screen closes.
 */
class TrimClipLoader(
    private val clips: ArrayList<FrameSpec>,
    private val activity: TrimActivity,
    private val outputName: String?
) : suspend (CoroutineScope) -> Unit {
    constructor(clips: ArrayList<FrameSpec>, activity: TrimActivity, outputName: String?, completion: Continuation<Unit>?) : this(clips, activity, outputName)

    override suspend fun invoke(scope: CoroutineScope) {
        val context = activity.applicationContext
        val moved = scope.async(Dispatchers.IO) {
            LoadThumbnailTask(activity, clips, null).a(Unit) as Uri?
        }.await()
        if (moved == null) {
            Preconditions.showToast(context, R.string.error, 20)
            activity.finish()
            return
        }
        clips[0].uri = moved
        activity.importMedia(clips, false, outputName, false)
    }
}
