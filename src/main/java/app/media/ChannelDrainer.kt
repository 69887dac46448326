package app.media

import kotlinx.coroutines.ensureActive

class ChannelDrainer(private val channelState: EglSurfaceHolder) {

    public suspend fun drain() {
        // At least one request must be pending; starting from zero, the countdown would pass zero
        // and never end.
        check(channelState.remaining.get() > 0)
        // Receive and consume one element per pending request until none remain.
        do {
            channelState.scope.coroutineContext.ensureActive()
            channelState.consumer(channelState.channel.receive())
        } while (channelState.remaining.decrementAndGet() != 0)
    }
}
