/*
 * Ends a voice recording by calling the fragment's finishRecording when MediaRecorder reports that
 * its maximum duration was reached; it ignores all other info events.
 */
package app.media;

import android.media.MediaRecorder;

public final class MaxDurationListener implements MediaRecorder.OnInfoListener {
    public final VoiceRecordFragment fragment;

    public MaxDurationListener(VoiceRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInfo(MediaRecorder mediaRecorder, int type, int arg) {
        if (type == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            fragment.finishRecording();
        }
    }
}
