package app.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

/**
 * The play button of a trim panel pressed while the editor still plays: stops the editor's
 * playback, polls until it has stopped, then starts the panel's own playback.
 */
class PollLoop(private val host: VideoEditorActivity, private val fragment: SlideController) : suspend (CoroutineScope) -> Unit {
    constructor(host: VideoEditorActivity, fragment: SlideController, completion: Continuation<Unit>?) : this(host, fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        host.stopPlayback()
        while (scope.isActive && host.isPlaying()) {
            delay(20)
        }
        if (scope.isActive) {
            fragment.togglePlay(true)
        }
    }
}
