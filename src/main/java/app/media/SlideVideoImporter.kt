/*
 * Reads the project file of a slide project folder in an async block and awaits the timeline and
 * status code. A timeline is installed on the activity, with path as its output folder and
 * position 0 shown. Without one, code 1 ends the activity with result 120, and any other code
 * shows an error and finishes.
 */
package app.media

import com.talribex.videoeditor.activity.SlideActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SlideVideoImporter(
    private val activity: SlideActivity,
    private val path: String
) {
    suspend fun create(scope: CoroutineScope) {
        val result = scope.async(StickerConstants.defaultSpec) {
            loadVideoInfo(activity, path)
        }.await()
        val timeline = result.first
        if (timeline != null) {
            activity.timeline = timeline
            activity.outputDir = File(path)
            activity.refreshTimeline()
            activity.alignPreviewAspect()
            activity.setCurrentPosition(0)
        } else {
            val res = result.second
            // Code 1 (no project.vlp) is handled as a result for the caller rather than an error
            // message.
            if (res == 1) {
                activity.setResult(120)
                activity.finish()
            } else {
                // Code -1 maps to error 6, every other code to 7.
                ExportHelper.showErrorAndFinish(activity, if (res == -1) 6 else 7)
            }
        }
    }
}

/** Reads project.vlp of the project folder: code 1 when the file is gone, -1 when it does not parse. */
fun loadVideoInfo(activity: SlideActivity, path: String): Pair<VideoTimeline?, Int> {
    // path is the project folder itself; the file inside it is read whole as text.
    val file = File(path, "project.vlp")
    // A directory named project.vlp also counts as missing here.
    if (!file.isFile) return Pair(null, 1)
    return try {
        // Any exception from reading, parsing or building the timeline is caught below, so I/O
        // errors also yield -1.
        Pair(VideoTimeline(DelegateBase.parse(file.readText()).asBundle()), 0)
    } catch (e: Exception) {
        Pair(null, -1)
    }
}
