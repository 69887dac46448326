package app.media

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import com.talribex.videoeditor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Takes the sound of a video picked from the gallery: when the video has an audio track, that
 * track becomes the editor's audio over its whole length; otherwise the user is told it has none.
 */
class AudioChecker(private val activity: VideoEditorActivity, private val clip: FrameSpec) : suspend (CoroutineScope) -> Unit {
    constructor(activity: VideoEditorActivity, clip: FrameSpec, completion: Continuation<Unit>?) : this(activity, clip)

    override suspend fun invoke(scope: CoroutineScope) {
        val context = activity.applicationContext
        val duration = withContext(Dispatchers.IO) { audioDurationMs(context, clip.uri) }
        if (duration > 0) {
            VideoEditorActivity.loadVideo(activity, clip.uri, 0.0f, 0.0f, duration)
        } else {
            ToastHelper.showToast(context, R.string.without_audio, 0)
        }
    }
}

/** Length in ms of the first audio track of uri, or -1 when it has none. */
fun audioDurationMs(context: Context, uri: Uri): Int {
    val extractor = MediaExtractor()
    try {
        extractor.setDataSource(context, uri, null)
        for (i in 0 until extractor.trackCount) {
            val format = extractor.getTrackFormat(i)
            if (format.getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true) {
                return (format.getLong(MediaFormat.KEY_DURATION) / 1000L).toInt()
            }
        }
        return -1
    } finally {
        extractor.release()
    }
}
