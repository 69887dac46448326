package app.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class TrimOverlayInitializer(
    private val controller: TrimDialog
) {
    suspend fun initialize(scope: CoroutineScope) {
        val durationRef = IntRef()
        // The duration stays 1000 if the loader leaves the ref unchanged.
        durationRef.value = 1000

        val duration = scope.async(StickerConstants.defaultSpec) {
            LoadMediaInfoCoroutine(controller, durationRef)
        }.await()

        // A false result from the loader dismisses the dialog before any view is set up.
        if (!duration) {
            controller.dismiss()
            return
        }
        controller.player.setSource(controller.trimState.mediaItem.uri, -1L, -1L)
        controller.trimView.setRange(controller.trimState.start, controller.trimState.end, durationRef.value)
        controller.trimView.loadVideo(controller.trimState.mediaItem.uri, controller.durationMs, 0.0f, 1.0f)
        // The trim handles must stay at least two steps apart.
        controller.trimView.setMinProgressDiff(controller.stepSize * 2)
        // All four transport buttons dispatch code 3 to the same presenter.
        controller.forwardButton.setOnTouchListener(TouchDispatcher(3, controller.presenter))
        controller.nextButton.setOnTouchListener(TouchDispatcher(3, controller.presenter))
        controller.backButton.setOnTouchListener(TouchDispatcher(3, controller.presenter))
        controller.rewindButton.setOnTouchListener(TouchDispatcher(3, controller.presenter))
        controller.surfaceView.setOnClickListener(
            ClickDispatcher(18, controller)
        )
    }
}
