/*
 * Handles three kinds of clicks for a VoiceRecordFragment, chosen by kind. Kind 0 stops a running
 * recording, or checks the RECORD_AUDIO permission, then configures and starts a MediaRecorder
 * that writes a new file in the editor's output directory. Kind 1 clears the pending clip flag and
 * finishes the host. Any other kind discards the recorded clip, resets timeline and player,
 * deletes the file, and hides the confirm and cancel buttons.
 */
package app.media;

import androidx.activity.result.ActivityResultLauncher;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public final class RecordClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 toggles recording, 1 accepts, any other value discards.
     */
    public final int kind;
    public final VoiceRecordFragment owner;

    public RecordClickListener(VoiceRecordFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                VoiceRecordFragment recordFragment = this.owner;
                // A non-null recorder means a recording is running, so this click stops it.
                if (recordFragment.recorder != null) {
                    recordFragment.finishRecording();
                    return;
                }
                VideoEditorActivity editorActivity = recordFragment.getHostActivity();
                // Once isRecording is true, later clicks skip the permission check; a result other
                // than 0 (PERMISSION_GRANTED) means access is missing.
                if (!recordFragment.isRecording) {
                    if (AndroidCompat.checkPermission(editorActivity, "android.permission.RECORD_AUDIO") != 0) {
                        String[] permissions = {"android.permission.RECORD_AUDIO"};
                        ActivityResultLauncher permissionRequester = recordFragment.recordResultLauncher;
                        ActivityResultLauncher requester = permissionRequester;
                        // This click ends here without recording; any retry depends on the
                        // launcher's result handling.
                        requester.launch(permissions);
                        return;
                    }
                    recordFragment.isRecording = true;
                }
                Context context = recordFragment.getContext();
                if (context != null) {
                    MediaRecorder mediaRecorder;
                    // MediaRecorder(Context) exists from API 31, where the no-argument constructor
                    // is deprecated.
                    if (Build.VERSION.SDK_INT >= 31) {
                        mediaRecorder = MediaRecorderFactory.create(context);
                    } else {
                        mediaRecorder = new MediaRecorder();
                    }
                    recordFragment.recorder = mediaRecorder;
                    // Default source, MPEG-4 container, AAC encoder; the setters must follow this
                    // order before prepare.
                    mediaRecorder.setAudioSource(0);
                    mediaRecorder.setOutputFormat(2);
                    mediaRecorder.setAudioEncoder(3);
                    // 48 kHz mono at 96 kbit/s.
                    mediaRecorder.setAudioSamplingRate(48000);
                    mediaRecorder.setAudioEncodingBitRate(96000);
                    mediaRecorder.setAudioChannels(1);
                    try {
                        // setMaxDuration takes milliseconds, and reaching it is reported to
                        // MaxDurationListener rather than by an exception.
                        mediaRecorder.setMaxDuration((int) editorActivity.getTimeline().getFrameDuration());
                        mediaRecorder.setOnInfoListener(new MaxDurationListener(recordFragment));
                        // The current time in milliseconds keeps names distinct between
                        // recordings; the name has no extension.
                        recordFragment.outputFile = new File(editorActivity.outputDir, "AUD_" + Calendar.getInstance().getTimeInMillis());
                        mediaRecorder.setOutputFile(recordFragment.outputFile.getAbsolutePath());
                        // prepare must follow every setter including setOutputFile, and start must
                        // follow prepare.
                        mediaRecorder.prepare();
                        mediaRecorder.start();
                        editorActivity.pausePlayback();
                    } catch (Exception e) {
                        Log.w("RecordClickListener", "Recording could not start", e);
                        mediaRecorder.release();
                        recordFragment.recorder = null;
                        return;
                    }
                    // Reached only after a successful start.
                    recordFragment.updateRecordButton();
                    return;
                }
                // Without a context nothing is recorded, though isRecording may already be true.
                return;
            case 1:
                VoiceRecordFragment voiceRecordFragment = this.owner;
                voiceRecordFragment.hasPendingClip = false;
                VideoEditorActivity owningActivity = voiceRecordFragment.getHostActivity();
                owningActivity.finishAndDisable();
                return;
            default:
                VoiceRecordFragment fragment = this.owner;
                VideoEditorActivity host = fragment.getHostActivity();
                host.hideControls();
                Timeline2 timeline = host.getTimeline();
                ArrayList clips = timeline.clips;
                // Throws IndexOutOfBoundsException if the clip list is empty.
                clips.remove(0);
                host.setCurrentQuality(0);
                host.seekTo(0);
                host.onSegmentChanged();
                VideoTrimView trimView = fragment.videoPlayer;
                trimView.mode = 3;
                trimView.setProgress(0.0f);
                File file = fragment.outputFile;
                if (file != null) {
                    // The delete result is ignored; the reference is cleared either way.
                    file.delete();
                }
                fragment.outputFile = null;
                ClickEnableCoroutine clickEnableCoroutine = new ClickEnableCoroutine(host, fragment, null);
                TaskRunner2.execute(host, fragment.coroutineScope, clickEnableCoroutine, 2);
                View confirm = fragment.confirmButton;
                confirm.setVisibility(View.GONE);
                View cancel = fragment.cancelButton;
                cancel.setVisibility(View.GONE);
                return;
        }
    }
}
