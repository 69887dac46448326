/*
 * Pauses the players, turns progress into a position by dividing it by the seek bar's maximum and
 * scaling by durationUs, then seeks with that position as both arguments. Progress 50 of 100 over
 * 10,000,000 gives 5,000,000.
 */
package app.media;

import kotlin.Unit;

public final class VolumeScaler implements Invokable {
    public final long durationUs;
    public final VideoPreviewDialog editor;

    public VolumeScaler(VideoPreviewDialog videoPreviewDialog, long durationUs) {
        this.editor = videoPreviewDialog;
        this.durationUs = durationUs;
    }

    @Override
    public final Object apply(Object value) {
        int progress = (Integer) value;
        VideoPreviewDialog videoPreviewDialog = this.editor;
        videoPreviewDialog.playerController.pausePlayers();
        float duration = this.durationUs;
        long position = (long) ((float) progress / videoPreviewDialog.seekBar.getMaxValue() * duration);
        videoPreviewDialog.playerController.seekTo(position, position);
        return Unit.INSTANCE;
    }
}
