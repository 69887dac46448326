package app.media

import com.talribex.videoeditor.activity.SlideActivity
import java.io.IOException

/** True when the picture of the slide just added, the last one, can be read. */
fun SlideCompletionCheck(activity: SlideActivity): Boolean {
    val clips = activity.timeline!!.clips2
    return try {
        DelegateBase.decodeImage(activity.contentResolver, clips[clips.size - 1].uri, 64) != null
    } catch (e: IOException) {
        false
    } catch (e: SecurityException) {
        false
    }
}
