/*
 * Runs a voice-recording tool inside the video editor: while it is open, the timeline's first clip
 * is held aside, a trim player is fed the project's frames and kept in step with seeks, and a
 * record button drives a MediaRecorder. The recorder's output file is either deleted by
 * stopRecording or passed by URI to a DurationLoadCoroutine by finishRecording. The recorder field
 * is the state the button look follows. Opening happens in onViewCreated and closing in onClosed,
 * which must run as a pair so the held clip returns and the editor controls reappear.
 */
package app.media;

import androidx.activity.result.ActivityResultLauncher;
import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.SlideActivity;
import com.talribex.videoeditor.activity.TrimActivity;

import java.io.File;

public final class VoiceRecordFragment extends BaseFragment implements TrimGestureCallback, FloatCallback {
    public View cancelButton;
    public View confirmButton;
    /**
     * True only when onViewCreated removed a clip; onClosed restores the timeline only in that
     * case.
     */
    public boolean hasPendingClip;
    public BaseView recordButton;
    public boolean isRecording;
    public boolean paused;
    /**
     * File the recorder writes to; stopRecording deletes it, while finishRecording keeps it and
     * passes its URI on.
     */
    public File outputFile;
    public ActivityResultLauncher recordResultLauncher;
    /**
     * updateRecordButton picks the idle or stop look from this field alone; stopRecording and
     * finishRecording both set it back to null.
     */
    public MediaRecorder recorder;
    public AudioEditState pendingClip;
    public VideoTrimView videoPlayer;
    /**
     * Scope for ClickEnableCoroutine and the player's coroutine params; onDestroyView passes it to
     * MediaUtils.notifyListener before releasing the player.
     */
    public final CoroutineScopeHolder coroutineScope = new CoroutineScopeHolder();

    @Override
    public void onProgressStart(float progress) {}

    @Override
    public void onProgressChange(float progress) {}

    @Override
    public boolean onSeekRequested(VideoEditorActivity host, int index, int value, boolean fromUser) {
        // Converts a timeline position to a fraction of the frame duration before handing it to
        // the player: value 1500 with a frame duration of 3000 gives 0.5, which toRangeFraction
        // then maps into the player's range.
        float progress = ((float) value / host.getTimeline().getFrameDuration());
        VideoTrimView player = videoPlayer;
        player.setProgress(player.toRangeFraction(progress));
        return false;
    }

    // Rewinds playback to the start.
    @Override
    public void onDragFinished(VideoEditorActivity host) {
        host.seekTo(0);
    }

    @Override
    public void onDestroyView() {
        CoroutineScopeHolder scope = coroutineScope;
        MediaUtils.notifyListener(scope);
        VideoTrimView player = this.videoPlayer;
        player.release();
        super.onDestroyView();
    }

    // Stops any running recording when the fragment pauses.
    @Override
    public void onPause() {
        super.onPause();
        // isDestroying is false here, so a recording cut short by a pause has its file deleted and
        // the preview rewound.
        stopRecording(false);
        paused = true;
    }

    // Binds record button, confirm/cancel, and the trim player view.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.recordButton = view.findViewById(R.id.button);
        this.videoPlayer = view.findViewById(R.id.vtpView);
        this.confirmButton = view.findViewById(R.id.button1);
        this.cancelButton = view.findViewById(R.id.button2);

        // recorder is still null here, so the button starts with the idle look.
        updateRecordButton();

        VideoEditorActivity host = getVideoEditor();
        host.hideControls();

        // the first clip is set aside while this tool is open; onFinish puts it back
        if (host.getTimeline().hasClips()) {
            hasPendingClip = true;
            // The clip must be an AudioEditState or the cast throws; once removed at index 0,
            // pendingClip holds the only reference this fragment keeps.
            pendingClip = (AudioEditState) host.getTimeline().clips.get(0);
            host.getTimeline().clips.remove(0);
            host.setCurrentQuality(0);
        }

        // Both calls come after the removal, so they see the clip list without the first clip.
        host.seekTo(0);
        host.onSegmentChanged();

        VideoTrimView player = this.videoPlayer;
        VideoTrimView player2 = player;
        StickerStyle style = StickerConstants.defaultStyle;
        StickerSpec spec = StickerDefaults.spec;
        CoroutineScopeHolder coroutineScopeHolder = this.coroutineScope;
        coroutineScopeHolder.getClass();
        // The player's coroutine params are built from this fragment's scope and the default
        // sticker spec.
        CoroutineParams params = AppLanguage.createCoroutineParams(coroutineScopeHolder, spec);
        player2.setCoroutineParams(params);
        VideoTrimView player3 = this.videoPlayer;
        player3.setRange(0.0f, 1.0f, 500);

        // The frame source depends on the host type: the project of a TrimActivity, or the
        // timeline's clips2 loaded through Glide for a SlideActivity; for any other host no source
        // is set.
        if (host instanceof TrimActivity) {
            VideoTrimView player4 = this.videoPlayer;
            VideoTrimView player5 = player4;
            AnimatedFrames animatedFrames = ((TrimActivity) host).project;
            player5.setVideoPath(animatedFrames);
        } else if (host instanceof SlideActivity) {
            VideoTrimView player6 = this.videoPlayer;
            VideoTrimView player7 = player6;
            VideoTimeline frameCells = ((SlideActivity) host).timeline;
            player7.setFrameSources(frameCells.clips2, new FrameLoader(com.bumptech.glide.Glide.with(this)));
        }

        VideoTrimView player8 = this.videoPlayer;
        player8.setListener(this);
        VideoTrimView player9 = this.videoPlayer;
        player9.setProgress(0.0f);
        VideoTrimView player10 = this.videoPlayer;
        player10.mode = 3;

        BaseView button = this.recordButton;
        // RecordClickListener kinds 0, 1 and 2 belong to the record, confirm and cancel buttons.
        button.setOnClickListener(new RecordClickListener(this, 0));
        View confirmButton = this.confirmButton;
        confirmButton.setOnClickListener(new RecordClickListener(this, 1));
        View cancelButton = this.cancelButton;
        cancelButton.setOnClickListener(new RecordClickListener(this, 2));

        // the record button starts disabled
        BaseView button2 = this.recordButton;
        button2.setClickable(false);
        BaseView button3 = this.recordButton;
        button3.setAlpha(0.1f);

        // ClickEnableCoroutine receives both the host and this fragment and is launched on
        // coroutineScope.
        TaskRunner2.launch(host, coroutineScope, new ClickEnableCoroutine(host, this, null), 2);
    }

    // Registers the result launcher.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultContract contract = new ResultContract(0);
        // AndroidX only allows registerForActivityResult before the fragment is started, so the
        // launcher is created in onCreate and not on demand.
        this.recordResultLauncher = (ActivityResultLauncher) registerForActivityResult(new ComponentDispatcher(21, this), contract);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        constraintLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        // 42dp is the size of all three round buttons, and 32dp is the gap between the record
        // button and each side button.
        int dpToPxInt = AndroidCompat.dpToPxInt(42);
        int dpToPxInt2 = AndroidCompat.dpToPxInt(32);

        BaseView baseView = new BaseView(context);
        baseView.setId(R.id.button);
        baseView.setBackgroundResource(R.drawable.bg_btn_circle_grey);
        ConstraintParams constraintParams = new ConstraintParams(dpToPxInt, dpToPxInt);
        constraintParams.leftToLeft = 0;
        constraintParams.bottomToBottom = 0;
        constraintParams.topToTop = 0;
        constraintParams.setMargins(0, 0, 0, AndroidCompat.dpToPxInt(16));
        baseView.setLayoutParams(constraintParams);

        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.button1);
        imageView.setBackgroundResource(R.drawable.bg_btn_circle_transparent);
        imageView.setImageResource(R.drawable.ic_done_rounded);
        int dpToPxInt_conf = AndroidCompat.dpToPxInt(12);
        imageView.setPadding(dpToPxInt_conf, dpToPxInt_conf, dpToPxInt_conf, dpToPxInt_conf);
        imageView.setColorFilter(-2039584);
        // Confirm sits left of the record button and cancel right of it; both start GONE.
        imageView.setVisibility(View.GONE);
        ConstraintParams constraintParams2 = new ConstraintParams(dpToPxInt, dpToPxInt);
        constraintParams2.leftToLeft = baseView.getId();
        constraintParams2.endToStart = baseView.getId();
        constraintParams2.setMargins(dpToPxInt2, 0, 0, 0);
        imageView.setLayoutParams(constraintParams2);

        ImageView imageView2 = new ImageView(context);
        imageView2.setId(R.id.button2);
        imageView2.setBackgroundResource(R.drawable.bg_btn_circle_transparent);
        imageView2.setImageResource(R.drawable.ic_clear_rounded);
        int dpToPxInt_cancel = AndroidCompat.dpToPxInt(15);
        imageView2.setPadding(dpToPxInt_cancel, dpToPxInt_cancel, dpToPxInt_cancel, dpToPxInt_cancel);
        imageView2.setColorFilter(-2039584);
        imageView2.setVisibility(View.GONE);
        ConstraintParams constraintParams3 = new ConstraintParams(dpToPxInt, dpToPxInt);
        constraintParams3.leftToLeft = baseView.getId();
        constraintParams3.startToEnd = baseView.getId();
        constraintParams3.setMargins(0, 0, dpToPxInt2, 0);
        imageView2.setLayoutParams(constraintParams3);

        VideoTrimView videoTrimView = new VideoTrimView(context);
        videoTrimView.setId(R.id.vtpView);
        ConstraintParams constraintParams4 = new ConstraintParams(-1, AndroidCompat.dpToPxInt(58));
        constraintParams4.startToStart = 0;
        constraintParams4.topToBottom = baseView.getId();
        constraintParams4.setMargins(AndroidCompat.dpToPxInt(8), 0, AndroidCompat.dpToPxInt(8), 0);
        videoTrimView.setLayoutParams(constraintParams4);

        constraintLayout.addView(baseView);
        constraintLayout.addView(imageView);
        constraintLayout.addView(imageView2);
        constraintLayout.addView(videoTrimView);
        return constraintLayout;
    }

    // Restores the set-aside clip and shows the controls again.
    @Override
    public void onClosed(VideoEditorActivity host) {
        // stops any recording and deletes its unsaved file
        stopRecording(true);

        // put back the clip that was set aside in onViewCreated
        if (hasPendingClip) {
            // clear removes every clip, not only those added while the tool was open, so the list
            // ends with at most pendingClip in it.
            host.getTimeline().clips.clear();
            if (pendingClip != null) {
                host.getTimeline().clips.add(pendingClip);
            }
            host.setCurrentQuality(0);

            // refresh the trim panel with the restored timeline
            BaseFragment trimFragmentRef = host.historyStack.findByType((byte) 12);
            app.media.TrimFragment2 bgFragment;
            if (trimFragmentRef instanceof app.media.TrimFragment2) {
                bgFragment = (app.media.TrimFragment2) trimFragmentRef;
            } else {
                bgFragment = null;
            }
            Timeline2 tl = host.getTimeline();
            bgFragment.getClass();
            // With clips, the panel is rebound to the timeline; with none, updateControls(false)
            // is called instead.
            if (tl.hasClips()) {
                bgFragment.bindClip(tl);
            } else {
                bgFragment.updateControls(false);
            }
        }

        host.showControls();
    }

    @Override
    public boolean onTap(VideoEditorActivity host) {
        return false;
    }

    // Seeks playback to the given fraction.
    @Override
    public void onProgressEnd(float progress) {
        VideoEditorActivity videoEditor = getVideoEditor();
        // The fraction is passed to the editor unchanged.
        videoEditor.seekToFraction(progress);
    }

    public void updateRecordButton() {
        int padding = 0;
        int imageRes = 0;
        int colorFilter = 0;
        // The look follows recorder alone: null gives the record icon with 12dp padding, and
        // non-null gives the stop icon with 15dp padding, each with its own tint.
        if (recorder == null) {
            padding = AndroidCompat.dpToPxInt(12);
            imageRes = R.drawable.ic_voice_record_tiny;
            colorFilter = -10879049;
        } else {
            padding = AndroidCompat.dpToPxInt(15);
            imageRes = R.drawable.ic_text_bound_stop;
            colorFilter = -769226;
        }
        BaseView baseView = recordButton;
        baseView.setImageResource(imageRes);
        BaseView baseView2 = recordButton;
        baseView2.setColorFilter(colorFilter);
        BaseView baseView3 = recordButton;
        baseView3.setPadding(padding, padding, padding, padding);
    }

    // Stops any active recorder, discards its file and, unless finishing, resets the preview.
    public void stopRecording(boolean isDestroying) {
        boolean stopped = false;
        if (recorder != null) {
            // MediaRecorder.stop throws a RuntimeException when no valid data was captured, so it
            // is guarded and release still runs.
            try {
                recorder.stop();
            } catch (Throwable th) {
                // ignore
            }
            recorder.release();
            
            // the unfinished recording file is discarded
            if (outputFile != null) {
                outputFile.delete();
            }
            outputFile = null;
            stopped = true;
        }
        // Cleared even when no recorder existed, so repeated calls are harmless, as happens when
        // both onPause and onClosed call it.
        recorder = null;
        
        // reset the preview only if a recording was stopped and the tool stays open
        if (!isDestroying && stopped) {
            VideoEditorActivity videoEditor = getVideoEditor();
            videoEditor.hideControls();
            VideoTrimView videoTrimView = videoPlayer;
            videoTrimView.setProgress(0.0f);
            videoEditor.seekTo(0);
            updateRecordButton();
        }
    }

    // Finalizes the recorder and loads the recorded file.
    public void finishRecording() {
        MediaRecorder recorder = this.recorder;
        if (recorder != null) {
            try {
                // Same guard as in stopRecording, so a stop failure still reaches release and the
                // load.
                recorder.stop();
            } catch (Throwable th) {
            }
            recorder.release();
            
            getVideoEditor().stopPlayback();
            
            // Unlike stopRecording, this path keeps outputFile, because its URI is what
            // DurationLoadCoroutine receives.
            Uri uri = Uri.fromFile(outputFile);
            BaseView baseView = recordButton;
            // The record button is disabled before the load is launched.
            baseView.setClickable(false);
            BaseView baseView2 = recordButton;
            baseView2.setAlpha(0.1f);
            
            VideoEditorActivity host = getVideoEditor();
            TaskRunner2.launch(host, null, new DurationLoadCoroutine(host, uri, this, null), 3);
        }
        // Clearing recorder before updateRecordButton switches the button back to the record icon;
        // with no recorder, the method only does these two steps.
        this.recorder = null;
        updateRecordButton();
    }
}
