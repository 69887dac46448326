/*
 * Prepares the trim dialog once media info is loaded. LoadMediaInfoCoroutine runs in an async
 * block with a duration holder that starts at 1000. A false result dismisses the dialog. Otherwise
 * the player clip, trim range, video strip and minimum gap are set, and touch and click listeners
 * are attached.
 */
package app.media

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

class TrimOverlayInitializer(
    private val controller: TrimDialog
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is not kept; the result equals the primary constructor's.
     */
    constructor(controller: TrimDialog, completion: Continuation<Unit>?) : this(controller)

    override suspend fun invoke(scope: CoroutineScope) { initialize(scope) }

    suspend fun initialize(scope: CoroutineScope) {
        val durationRef = Ref.IntRef()
        // 1000 remains if LoadMediaInfoCoroutine never writes the holder, and is then passed to
        // setRange.
        durationRef.element = 1000

        val duration = scope.async(StickerConstants.defaultSpec) {
            // The value is cast to Boolean, so any other return type throws ClassCastException.
            LoadMediaInfoCoroutine(controller, durationRef, null).a(Unit) as Boolean
        }.await()

        if (!duration) {
            controller.dismiss()
            return
        }
        controller.player.setClip(controller.trimState.media.uri, -1L, -1L)
        controller.trimView.setRange(controller.trimState.startFraction, controller.trimState.endFraction, durationRef.element)
        controller.trimView.loadVideo(controller.trimState.media.uri, controller.durationMs.toLong(), 0.0f, 1.0f)
        // The minimum gap is twice stepSize; with stepSize 5 that is 10.
        controller.trimView.setMinProgressDiff(controller.stepSize * 2)
        // Each of the four buttons gets its own TouchDispatcher instance, all with kind 3 and the
        // same presenter.
        controller.forwardButton.setOnTouchListener(TouchDispatcher(3, controller.presenter))
        controller.nextButton.setOnTouchListener(TouchDispatcher(3, controller.presenter))
        controller.backButton.setOnTouchListener(TouchDispatcher(3, controller.presenter))
        controller.rewindButton.setOnTouchListener(TouchDispatcher(3, controller.presenter))
        controller.surfaceView.setOnClickListener(
            ClickDispatcher(18, controller)
        )
    }
}
