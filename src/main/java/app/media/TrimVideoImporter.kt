/*
 * Loads the trim project file in an async block and, if AdsUtils.hasConsent still holds for the
 * scope, applies the result. A project is installed on the activity with path as its output
 * folder, and the timeline is set up. Without one, code 1 ends the activity with result 120, and
 * any other code shows an error and finishes.
 */
package app.media

import com.talribex.videoeditor.activity.TrimActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation

class TrimVideoImporter(
    private val activity: TrimActivity,
    private val path: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Takes completion first, unlike the other constructors, and does not keep it.
     */
    constructor(completion: Continuation<Unit>?, activity: TrimActivity, path: String) : this(activity, path)

    override suspend fun invoke(scope: CoroutineScope) = create(scope)

    suspend fun create(scope: CoroutineScope) {
        val result = scope.async(StickerConstants.defaultSpec) {
            loadTrimInfo(activity, path)
        }.await()
        // When the check fails, the loaded project is discarded and the activity is left
        // unchanged.
        if (!AdsUtils.hasConsent(scope)) return
        val project = result.first
        if (project != null) {
            activity.project = project
            activity.outputDir = File(path)
            activity.setupTimeline()
        } else {
            val res = result.second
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
fun loadTrimInfo(activity: TrimActivity, path: String): Pair<AnimatedFrames?, Int> {
    val file = File(path, "project.vlp")
    // A directory named project.vlp also counts as missing.
    if (!file.isFile) return Pair(null, 1)
    return try {
        // Same reading rules as loadVideoInfo, but the bundle builds AnimatedFrames; any exception
        // yields -1.
        Pair(AnimatedFrames(DelegateBase.parse(file.readText()).asBundle()), 0)
    } catch (e: Exception) {
        Pair(null, -1)
    }
}
