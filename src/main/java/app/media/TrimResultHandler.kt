/*
 * Resolves the trim input through TrimUriResolver in an async block, storing the project and
 * checking the status code. In uri mode with replace set, code 1 plus a resolved uri rewrites the
 * first file's uri and opens the move dialog. Any other non-zero code shows an error and finishes.
 * Code 0 creates the output folder and timeline view, then sets duration, range and the first
 * clip's rotation on the renderer.
 */
package app.media

import android.net.Uri
import kotlin.coroutines.Continuation
import com.talribex.videoeditor.activity.TrimActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

class TrimResultHandler(
    private val activity: TrimActivity,
    private val useUri: Boolean,
    private val replace: Boolean,
    private val files: ArrayList<FrameSpec>,
    private val outputName: String?
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: TrimActivity, useUri: Boolean, replace: Boolean, files: ArrayList<FrameSpec>, outputName: String?, completion: Continuation<Unit>?) : this(activity, useUri, replace, files, outputName)

    override suspend fun invoke(scope: CoroutineScope) { handle(scope) }

    suspend fun handle(scope: CoroutineScope) {
        // Lets the resolver hand back a value that is read here after await.
        val uriRef = Ref.ObjectRef<Any?>()
        val result = scope.async(StickerConstants.defaultSpec) {
            TrimUriResolver(useUri, replace, files, uriRef, activity, null).a(Unit) as Pair<AnimatedFrames?, Int>
        }.await()

        activity.project = result.first
        val res = result.second
        if (res != 0) {
            if (useUri && res == 1 && replace && uriRef.element != null) {
                activity.videoUri = null
                // The cast throws if the resolver stored something other than a Uri.
                files[0].uri = uriRef.element as Uri
                activity.showMoveDialog(outputName, files)
            } else {
                ExportHelper.showErrorAndFinish(activity, res)
            }
        } else {
            val name = outputName
            activity.createOutputDir(name)
            activity.createTimelineView()
            val timelineView = activity.timeline!!
            // Relies on result.first being non-null whenever the code is 0.
            val project = activity.project!!
            timelineView.renderer.duration = project.durationBefore(0)
            timelineView.setRange(project, 0)
            val firstRotation = project.rotations[0]
            // A first rotation of exactly 0 skips all renderer rotation work.
            if (firstRotation == null || firstRotation != 0) {
                timelineView.renderer.rotation = project.rotations[0]!!
                val renderer = timelineView.renderer
                renderer.extraRotation = 0
                // Applies the combined rotation now, or defers it until the surface is ready
                val degrees = (renderer.extraRotation + renderer.rotation) % 360
                // A zero angle is applied at once even before the surface is ready; only a
                // non-zero one waits behind rotationPending.
                if (degrees != 0 && !renderer.surface.isReady) {
                    renderer.rotationPending = true
                } else {
                    val surface = renderer.surface
                    if (surface.rotation != degrees) {
                        surface.rotation = degrees
                        // Matrices are recomputed only once a texture exists, that is, textureId
                        // is non-zero.
                        if (surface.textureId != 0) {
                            surface.updateMatrices()
                        }
                    }
                }
            }
            // Runs in every code-0 case, whatever the rotation.
            activity.setupToolbar()
        }
    }
}
