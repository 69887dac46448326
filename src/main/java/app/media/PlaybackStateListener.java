/*
 * Routes both player callbacks into onPlaybackState, pairing each new value with the controller's
 * current value of the other. The first state 3 marks PlayerController ready and plays if a first
 * frame was seen and play was requested. playWhenReady without a request sets the controller back
 * to not playing.
 */
package app.media;

public final class PlaybackStateListener implements PlayerListener {
    public final PlaybackController controller;
    public final PlayerController player;

    public PlaybackStateListener(PlayerController playerController, PlaybackController playbackController) {
        this.player = playerController;
        this.controller = playbackController;
    }

    public final void onPlaybackState(int playbackState, boolean playWhenReady) {
        PlayerController playerController = this.player;
        if (!playerController.ready && playbackState == 3) {
            playerController.ready = true;
            if (playerController.firstFrameSeen && playerController.playRequested) {
                playerController.play();
            }
        }
        if (playWhenReady && !playerController.playRequested) {
            this.controller.setPlaying(false);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        onPlaybackState(playbackState, this.controller.getPlayWhenReady());
    }

    @Override
    public final void onPlayWhenReadyChanged(int code, boolean playWhenReady) {
        onPlaybackState(this.controller.getPlaybackState(), playWhenReady);
    }
}
