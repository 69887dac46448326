/*
 * Runs the slideshow editor screen: it builds or restores a VideoTimeline of clips, draws it on a
 * TextureView through a SlideRenderController and its SlideNotifier, and plays the timeline's
 * first audio entry through a PlayerController that is kept in step with the picture. Seeks,
 * pauses and resumes go to both sides. Render work is posted to the controller's render thread
 * when one exists and runs inline otherwise, and the player is touched only once it is prepared.
 * The render side holds a parcel copy of the timeline, so edits reach it only through
 * syncController. surfaceRestore and resumePending carry work from updateTimeline to the next
 * onStart, and the static exit helpers end in callSuperExit, which skips this class's own exit
 * checks.
 */
package com.talribex.videoeditor.activity;

import app.media.ActivityWaitKt;
import app.media.SlideSelector;
import app.media.AudioEditState;
import app.media.BaseActivity;
import app.media.BaseFragment;
import app.media.BundleUtils;
import app.media.ClipItem;
import V.ClipRunnable;
import app.media.CodePair;
import app.media.MiscUtils;
import app.media.DbHelper;
import app.media.DensityUtil;
import app.media.EditorActionHandler;
import app.media.EditorFragmentBase;
import app.media.EditorListener;
import app.media.FileUtils;
import app.media.LayerListAdapter;
import app.media.ListItem;
import app.media.FrameSpec;
import app.media.MessageDialog;
import app.media.PlaybackFragment;
import app.media.PlayerController;
import app.media.PreviewDialog;
import app.media.ProjectLoadTask;
import app.media.RenderError;
import app.media.RenderEventListener;
import app.media.RenderTask;
import app.media.RenderThread;
import app.media.SeekRunnable;
import app.media.SlideAction;
import app.media.SlideClickListener;
import app.media.SlideRenderController;
import app.media.SlideNotifier;
import app.media.SlideResultCallback;
import app.media.SlideSetupTask;
import V.StringUtil;
import app.media.Timeline2;
import app.media.TimelineFragment;
import app.media.TouchDispatcher;
import app.media.VideoEditorActivity;
import app.media.VideoTimeline;
import app.media.TimelineGestureListener;
import app.media.TrimGestureCallback;
import app.media.VisibilityAwarePanel;
import V.tor;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentTransaction;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.view.GestureDetector;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.talribex.videoeditor.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class SlideActivity extends VideoEditorActivity
        implements EditorListener, RenderEventListener {

    /**
     * Value currentIndex holds while onSelectionCleared shrinks the clip lists.
     */
    public static final int INITIAL_INDEX =
            0;
    public static final int DEFAULT_FLAG = 0;

    public PlayerController playerController;
    /**
     * State shared with the render controller: finished and position are switched by pausePlayback
     * and stopPlayback, status feeds getCurrentTab, and w is the slide index that
     * onRenderStateChanged accepts.
     */
    public SlideNotifier slideNotifier;
    public VideoTimeline timeline;
    /**
     * Set by updateTimeline when it drops the render thread; onStart clears it and reattaches the
     * TextureView's surface texture.
     */
    public boolean surfaceRestore;
    public ActivityResultLauncher cropLauncher;
    public TextureView textureView;
    /**
     * Selected position in timeline.clips2; updated by onRenderStateChanged and
     * onSelectionCleared, read by openCropScreen and getDefaultQuality.
     */
    public int currentIndex;
    public ActivityResultLauncher mediaLauncher;
    /**
     * Set when updateTimeline releases a player that had loaded durations; onStart clears it and
     * reloads audio through setCurrentQuality(0).
     */
    public boolean resumePending;
    public SlideRenderController slideController;
    /**
     * Cleared by the first onFirstFrame, so the clip strip is attached only once.
     */
    public boolean firstLoad = true;
    public boolean applyToAll;

    /**
     * Choice 1 leaves through the parent's exit; any other choice does nothing, so the editor
     * stays open.
     */
    public static void onExitChoice(SlideActivity activity, int which) {
        if (which == 1) {
            activity.callSuperExit();
        }
    }

    /**
     * Deletes the project folder when one exists and flags MainActivity to reload, then exits. If
     * deletion throws an IOException, the flag is not set, but the exit still runs.
     */
    public static void discardProject(SlideActivity activity) {
        try {
            // lets the checked IOException be caught
            if (false) {
                throw (IOException) null;
            }
            File projectDir = activity.outputDir;
            if (projectDir != null) {
                FileUtils.deleteRecursively(projectDir);
            }
            MainActivity.needsRefresh = true;
        } catch (IOException ignored) {
        }
        activity.callSuperExit();
    }

    /**
     * callSuperBack runs the parent's refreshProject without this class's syncController step.
     */
    public static void finishSaving(SlideActivity activity) {
        activity.callSuperBack();
    }

    /**
     * Saves first, then exits through the parent, so finishAndDisable's unsaved-change dialogs are
     * not shown.
     */
    public static void saveAndExit(SlideActivity activity) {
        activity.saveProject(null, false);
        activity.callSuperExit();
    }

    /**
     * Starts the editor in one of three ways: restoring a saved timeline from the bundle,
     * reopening a saved project whose path is in the intent, or building a new timeline from the
     * intent's clip list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(StringUtil.createContentView(this));
        // Crop results come back to SlideResultCallback with code 1 and media-picker results with
        // code 0. The Activity Result API needs both launchers registered here, before the
        // activity starts.
        cropLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new SlideResultCallback(this, 1));
        mediaLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new SlideResultCallback(this, 0));

        if (savedInstanceState != null
                && savedInstanceState.containsKey("BIET")) {
            timeline = BundleUtils.getParcelable(savedInstanceState,
                    "BIET", VideoTimeline.class);
            // onSaveInstanceState always writes PPD together with BIET, so the path is present
            // whenever BIET is.
            outputDir = new File(savedInstanceState.getString("PPD"));
            setupEditor();
            alignPreviewAspect();
            // Loads the audio, if any, and seeks to the start of clip 0.
            setCurrentQuality(0);
            return;
        }

        Intent intent = getIntent();
        // An AB path reopens a saved project. ProjectLoadTask is handed to tor.gZ, and onCreate
        // returns without building a new timeline.
        if (intent.hasExtra("AB")) {
            String path = intent.getStringExtra("AB");
            if (path != null) {
                tor.gZ(this, null,
                        new ProjectLoadTask(null, this, path), 3);
                return;
            }
        }

        timeline = new VideoTimeline();
        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            Iterable<FrameSpec> clips =
                    DensityUtil.getParcelableArrayListCompat(launchIntent, "AA");
            if (clips != null) {
                for (FrameSpec clip : clips) {
                    timeline.addClip(clip.uri);
                }
            }
        }
        // With no clip uris there is nothing to edit, so the activity closes before any setup task
        // is started.
        if (timeline.clips2.size() == 0) {
            finish();
            return;
        }
        tor.gZ(this, null,
                new SlideSetupTask(this,
                        getApplicationContext(), null), 3);
    }

    /**
     * Acts as a play/stop toggle: a paused screen is stopped, nothing happens while buttonHidden
     * is set, and otherwise pausePlayback sets the notifier running and calls play on the player.
     */
    @Override
    public void showLoading() {
        if (isPaused) {
            stopPlayback();
            return;
        }
        if (this.buttonHidden) {
            return;
        }
        pausePlayback();
    }

    @Override
    public void onRenderError(RenderError error) {
    }

    /**
     * Saves the project, then tears down the render thread and the loaded audio. It leaves flags
     * so that onStart rebuilds both.
     */
    @Override
    public void updateTimeline() {
        saveProject(null, false);

        SlideRenderController controller = slideController;
        if (controller != null) {
            RenderThread renderThread = controller.renderThread;
            if (renderThread != null) {
                // RenderTask 1 is queued on the old thread before the controller forgets it; later
                // seeks and syncs then run inline until a surface is attached again.
                renderThread.postWhenReady(new RenderTask(renderThread, 1), 0L);
            }
            controller.renderThread = null;
            surfaceRestore = true;
        }

        PlayerController player = playerController;
        // Only a player that has loaded durations is released, and only then is an audio reload
        // scheduled.
        if (player != null && player.mainDurations.size() > 0) {
            player.release(false);
            resumePending = true;
        }
    }

    @Override
    public void onDestroy() {
        SlideNotifier n = slideNotifier;
        if (n != null && n.isPlaying) {
            try {
                // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON; it is cleared only while
                // the notifier reports playing.
                getWindow().clearFlags(128);
                n.isPlaying = false;
            } catch (Exception ignored) {
            }
        }
        super.onDestroy();
        PlayerController player = playerController;
        if (player != null) {
            // Releases the player fully and detaches this activity as its listener, since
            // setCurrentQuality registered it.
            player.release(true);
            player.listener = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SlideRenderController controller = slideController;
        // The controller exists only after setupEditor, so a pause during initial loading stops
        // nothing.
        if (controller != null) {
            stopPlayback();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        VideoTimeline timeline = this.timeline;
        // Nothing is saved until an output folder exists; onCreate then finds no BIET key and
        // starts from the intent again.
        if (timeline != null && outputDir != null) {
            outState.putParcelable("BIET", timeline);
            outState.putString("PPD", outputDir.getPath());
        }
    }

    /**
     * Called with each playback position. It gives the top editor fragment first chance to handle
     * the seek, then updates the timeline strip or selector, the audio fade and the overlays. For
     * example, 1500 ms of a 6000 ms timeline gives a progress of 0.25.
     */
    @Override
    public void setLocked(boolean zoomOut) {
        int durationMs = timeline.totalDuration();
        int currentMs = getCurrentTab();
        float progress = (float) currentMs / durationMs;

        BaseFragment fragment = historyStack.peekValue();
        TrimGestureCallback editor = VideoEditorActivity.findEditFragment(fragment);
        boolean isPlayback;
        if (editor != null) {
            // An edit fragment that is ready and handles the seek ends the update here, so no fade
            // or overlay change runs.
            if (((BaseFragment) editor).isReady()
                    && editor.onSeekRequested(this, currentMs, currentMs, zoomOut)) {
                return;
            }
            isPlayback = fragment instanceof PlaybackFragment;
        } else {
            if (fragment instanceof TimelineFragment) {
                ((TimelineFragment) fragment).onProgressChanged(
                        progress, currentIndex, this);
            } else if (fragment instanceof SlideSelector) {
                SlideSelector applyAll = (SlideSelector) fragment;
                int targetIndex = applyAll.selectedIndex;
                // Playback running past the selected clip loops back to that clip's start. For
                // example, with selectedIndex 1 and durationBefore(2) = 6000, any time after 7000
                // ms jumps back, unless clip 1 is the last clip or is already current.
                if (targetIndex >= 0
                        && targetIndex != currentIndex
                        && !timeline.isLastClip(targetIndex)
                        && currentMs > timeline.durationBefore(applyAll.selectedIndex + 1) + 1000) {
                    seekToClipStart(applyAll.selectedIndex);
                    return;
                }
            }
            isPlayback = false;
        }
        PlayerController player = playerController;
        if (player != null) {
            applyFadeVolume(player, durationMs, currentMs);
        }
        // Playback fragments still get the audio fade but skip the overlay repositioning.
        if (!isPlayback) {
            updateOverlayPositions(progress, currentMs, durationMs, zoomOut);
        }
    }

    /**
     * Builds the editing UI around the current timeline: a render copy of the timeline, the
     * notifier and controller, the root TimelineFragment, the preview surface with its gestures,
     * the button listeners and the tool list.
     */
    public void setupEditor() {
        // the render side works on its own copy of the timeline
        Parcel savedParcel = Parcel.obtain();
        savedParcel.writeParcelable(timeline, 0);
        // The parcel must be rewound to 0 before reading, or readParcelable would start after the
        // written data.
        savedParcel.setDataPosition(0);
        VideoTimeline cloned = (VideoTimeline) ActivityWaitKt.readParcelable(
                savedParcel, VideoTimeline.class.getClassLoader(), VideoTimeline.class);
        savedParcel.recycle();

        // index, w and h start at -1. position 1 makes setPlayerPosition and switchFragment ignore
        // progress until pausePlayback sets it to 3.
        slideNotifier = new SlideNotifier();
        slideNotifier.videoTimeline = cloned;
        slideNotifier.index = -1;
        slideNotifier.w = -1;
        slideNotifier.h = -1;
        slideNotifier.position = 1;

        TimelineFragment timelineFragment = new TimelineFragment();
        // The fragment is pushed onto historyStack before the transaction, so
        // historyStack.peekValue returns it as the root.
        historyStack.push(timelineFragment, (byte) 0);

        FragmentTransaction builder = getSupportFragmentManager().beginTransaction();
        builder.add(this.bottomContainer.getId(), timelineFragment, "FVE");
        builder.setPrimaryNavigationFragment(timelineFragment);
        builder.commit();

        slideNotifier.slideActivity = this;
        slideNotifier.handler = new Handler(this.getMainLooper());
        // The controller is created only after the notifier has this activity and a main-thread
        // handler.
        slideController = new SlideRenderController(this, slideNotifier);

        TextureView surface = new TextureView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = 17; // Gravity.CENTER
        surface.setLayoutParams(params);
        // The controller receives the surface texture callbacks, which is how rendering reaches
        // the preview.
        surface.setSurfaceTextureListener(slideController);
        this.videoContainer.setAspectRatio(timeline.getAspect());
        this.videoContainer.addView(surface);

        EditorActionHandler handler = new EditorActionHandler(this, 2);
        TimelineGestureListener gestureListener = new TimelineGestureListener(handler);
        GestureDetector detector = new GestureDetector(this, gestureListener);
        surface.setOnTouchListener(new TouchDispatcher(0, detector));
        textureView = surface;

        // The same listener class serves all three buttons and is told apart by codes 0, 1 and 2.
        this.saveText.setOnClickListener(new SlideClickListener(this, 0));
        this.backButton.setOnClickListener(new SlideClickListener(this, 1));
        this.actionButton.setOnClickListener(new SlideClickListener(this, 2));

        LayerListAdapter adapter = getRootFragment().headerAdapter;
        ArrayList<ListItem> items = adapter.items;
        // Each entry pairs a tool id with its label and icon; the list order is the order shown.
        items.add(new ListItem(7, R.string.ratio, R.drawable.ic_ratio_white));
        items.add(new ListItem(13, R.string.background, R.drawable.ic_background_white));
        items.add(new ListItem(18, R.string.interval, R.drawable.ic_interval_white));
        items.add(new ListItem(14, R.string.text, R.drawable.ic_text_white));
        items.add(new ListItem(15, R.string.sticker, R.drawable.ic_sticker_white));
        items.add(new ListItem(23, R.string.layer, R.drawable.ic_layer_white));
        items.add(new ListItem(8, R.string.sound, R.drawable.ic_audio_white));
        items.add(new ListItem(22, R.string.remove, R.drawable.ic_delete_white));
        items.add(new ListItem(6, R.string.crop, R.drawable.ic_crop_white));
        items.add(new ListItem(4, R.string.size, R.drawable.ic_size_white));
        items.add(new ListItem(19, R.string.transition, R.drawable.ic_transition_white));
        items.add(new ListItem(20, R.string.fps, R.drawable.ic_setting_white));
        adapter.notifyDataSetChanged();

        applyEditsToFragment();
    }

    public void refreshTimeline() {
        setupEditor();
    }

    public void setCurrentPosition(int index) {
        setCurrentQuality(index);
    }

    /**
     * Sends the current timeline to the render side as ClipRunnable code 25. It runs inline when
     * there is no render thread and is queued otherwise, the same pattern seekTo uses.
     */
    public void syncController() {
        SlideRenderController controller = slideController;
        ClipRunnable update = new ClipRunnable(controller, 25, timeline);
        RenderThread renderThread = controller.renderThread;
        if (renderThread == null) {
            update.run();
            return;
        }
        renderThread.postWhenReady(update, 0L);
    }

    /**
     * Shows a transition: for index i, it seeks near the end of clip i and starts playback. A
     * negative index ends the transition preview, and with a single clip it plays from 33 ms.
     */
    public void previewTransition(int index) {
        ArrayList<ClipItem> clips = timeline.clips2;
        if (clips.size() > 1) {
            if (index < 0) {
                slideController.setPreviewing(false);
                return;
            }
            int clipStart = timeline.durationBefore(index);
            int duration = clips.get(index).duration;
            // start shortly before the transition into the next clip
            seekTo(clipStart + duration - Math.min(
                    (int) (1500 / (clips.get(index).position + 0.5F)),
                    duration / 2));
            pausePlayback();
            return;
        }
        seekTo(33);
        pausePlayback();
    }

    /**
     * When the video side is ready, audio is stopped, reloaded and aligned to the current render
     * time.
     */
    @Override
    public void onVideoReady() {
        PlayerController player = playerController;
        if (player != null) {
            stopPlayback();
            loadClipSource();
            long pos = (long) getCurrentTab();
            player.seekTo(pos, pos);
        }
    }

    /**
     * Loads the first timeline audio entry, with its placement, trim range and looping, into
     * playerController. The caller must ensure the player exists and that clips.get(0) is an
     * AudioEditState. The player is left paused.
     */
    public void loadClipSource() {
        PlayerController player = playerController;
        CodePair clipRange = timeline.getVisibleRange();
        AudioEditState audioState = (AudioEditState) timeline.clips.get(0);
        player.setTrimmedClip(audioState.uri,
                timeline.totalDuration(),
                clipRange.first,
                clipRange.second,
                audioState.placeStart,
                audioState.placeEnd,
                timeline.looping);
        player.setVolume(audioState.volume);
        // A pitch of 1.0 is the untouched default, so the rate is set only for edited pitches.
        if (audioState.pitch != 1.0f) {
            player.setPlaybackRange(1.0f, audioState.pitch, 4.0f);
        }
        player.pauseAndClearRequest();
    }

    @Override
    public void refreshProject() {
        new SlideAction(this, 3).invoke(timeline);
        syncController();
    }

    /**
     * Each exit step stops at the first thing that applies: an open selection or back step, then
     * unsaved changes, then the parent's own exit.
     */
    @Override
    public void finishAndDisable() {
        boolean buttonsVisible = confirmSelection() || goBack();
        if (buttonsVisible) {
            return;
        }

        VideoTimeline timeline = this.timeline;
        if (timeline != null && viewModel.dirty) {
            // A project with a folder gets PreviewDialog with SlideAction codes 0 and 1. Without a
            // folder, a plain exit-or-return message is shown with SlideAction 2.
            if (outputDir != null) {
                new PreviewDialog(this,
                        new SlideAction(this, 0),
                        new SlideAction(this, 1)).show();
                return;
            }
            String message = getString(R.string.exit_ignoring_changes);
            MessageDialog dialog = new MessageDialog(this,
                    getString(R.string.exit), message,
                    new String[]{
                            null,
                            getString(R.string.exit),
                            getString(R.string.return_to)},
                    new SlideAction(this, 2), null, null, 224);
            dialog.show();
            return;
        }
        super.finishAndDisable();
    }

    /**
     * Calls the parent's refreshProject, bypassing this class's override and its sync.
     */
    private void callSuperBack() {
        super.refreshProject();
    }

    /**
     * Sends the current clip to CropImageActivity; the result returns through cropLauncher. It
     * does nothing until an output folder exists.
     */
    @Override
    public void openCropScreen() {
        if (outputDir == null) {
            return;
        }

        ArrayList<ClipItem> clips = timeline.clips2;
        Uri sourceUri = clips.get(currentIndex).uri;

        String outputPath = DbHelper.pathOf(outputDir);
        Intent intent = new Intent(this, CropImageActivity.class);
        intent.putExtra("AA", sourceUri);
        if (outputPath != null) {
            intent.putExtra("AB", outputPath);
        }
        intent.putExtra("AD", true);
        intent.putExtra("AC", false);

        cropLauncher.launch(intent);
    }

    /**
     * Deletes the selected clip and moves the selection to a valid neighbour.
     */
    @Override
    public void onSelectionCleared() {
        stopPlayback();
        int removeIndex = currentIndex;
        currentIndex = INITIAL_INDEX;
        // These five lists are parallel by clip index, so all of them must lose the same entry or
        // later indices would disagree.
        timeline.clips2.remove(removeIndex);
        timeline.startValues.remove(removeIndex);
        timeline.endValues.remove(removeIndex);
        timeline.easings.remove(removeIndex);
        timeline.curves.remove(removeIndex);
        syncController();

        TimelineFragment fragment = getRootFragment();
        if (fragment != null) {
            fragment.removeClipAt(removeIndex);
        }

        // Removing the last clip selects the one before it. For example, with 3 clips, removing
        // index 2 leaves 2 clips and selects 1; removing the only clip gives max(0, -1) = 0.
        if (removeIndex >= timeline.clips2.size()) {
            int fallback = removeIndex - 1;
            removeIndex = Math.max(0, fallback);
        }
        currentIndex = removeIndex;

        setCurrentQuality(removeIndex);
        applyEditsToFragment();
        SlideRenderController.refresh(slideController);
    }

    @Override
    public void showMediaPicker() {
        // Picking is refused at 200 clips or before an output folder exists. The result returns
        // through mediaLauncher.
        if (timeline.clips2.size() == 200 || outputDir == null) {
            return;
        }
        String outputPath = DbHelper.pathOf(outputDir);
        Intent intent = new Intent(this, MediaChooserActivity.class);
        intent.putExtra("AB", 1);
        intent.putExtra("AC", 1);
        intent.putExtra("AD", outputPath);
        intent.putExtra("AE", false);
        intent.putExtra("AF", true);

        mediaLauncher.launch(intent);
    }

    /**
     * Calls the parent's finishAndDisable directly; this class's version would show the unsaved-changes
     * dialog again.
     */
    private void callSuperExit() {
        super.finishAndDisable();
    }

    @Override
    public void onRenderStateChanged(int index, boolean selected) {
        // The render thread reports the slide that now shows (slideNotifier.w); the music player
        // reports its states here too, and those must not move the current slide.
        if (index != slideNotifier.w) {
            return;
        }
        currentIndex = index;
        getRootFragment().onProgressChanged(getPlaybackPosition(), index, this);
    }

    @Override
    public void onFirstFrame() {
        // The first drawn frame shows the clip strip, as TrimActivity does on its first frame.
        if (firstLoad) {
            firstLoad = false;
            getRootFragment().attachActivity(this);
        }
    }

    /**
     * Converts a fraction into a seek time. For example, 0.25 of an 8000 ms timeline seeks to 2000
     * ms. It is ignored until playback has first started (position still 1) or before the
     * controller exists.
     */
    @Override
    public void setPlayerPosition(float progress) {
        if (slideNotifier.position == 1) {
            return;
        }
        SlideRenderController controller = slideController;
        if (controller == null) {
            return;
        }
        int durationMs = timeline.totalDuration();
        float positionMs = progress * durationMs;
        seekTo((int) positionMs);
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    /**
     * Render status minus 60, clamped at zero. For example, status 1060 gives 1000 ms, and status
     * 50 gives 0.
     */
    @Override
    public int getCurrentTab() {
        return Math.max(0, slideNotifier.status - 60);
    }

    /**
     * Selects a clip by seeking to its start. When there is audio, it first makes sure a player
     * exists and reloads the audio. Without audio, it releases the loaded audio but keeps the
     * player object.
     */
    @Override
    public void setCurrentQuality(int index) {
        if (!timeline.hasClips()) {
            PlayerController player = playerController;
            if (player != null) {
                player.release(false);
            }
            seekToClipStart(index);
            return;
        }

        if (playerController == null) {
            PlayerController player = new PlayerController(true);
            player.listener = this;
            playerController = player;
        }

        loadClipSource();
        SlideNotifier notifier = slideController.notifier;
        // Clears the running flag, so the freshly loaded audio and the picture both start stopped.
        if (notifier.finished) {
            notifier.finished = false;
            notifier.postStateChange();
        }
        seekToClipStart(index);
    }

    @Override
    public void setMode(int index) {
        seekToClipStart(index);
    }

    /**
     * Clears the notifier's running flag and pauses the players. Each part is skipped when it is
     * already stopped or the player is not prepared.
     */
    @Override
    public void stopPlayback() {
        SlideRenderController controller = slideController;
        SlideNotifier notifier = controller.notifier;
        if (notifier.finished) {
            notifier.finished = false;
            notifier.postStateChange();
        }
        PlayerController player = playerController;
        if (player != null && player.isPrepared()) {
            player.pausePlayers();
        }
    }

    /**
     * Stops first, so the picture and the audio both land on the new time while stopped.
     * SeekRunnable code 5 is run inline or queued, like syncController's update.
     */
    @Override
    public void seekTo(int progress) {
        stopPlayback();
        SlideRenderController controller = slideController;
        SeekRunnable seek = new SeekRunnable(progress, 5, controller);
        RenderThread renderThread = controller.renderThread;
        if (renderThread == null) {
            seek.run();
        } else {
            renderThread.postWhenReady(seek, 0L);
        }
        PlayerController player = playerController;
        if (player != null && player.isPrepared()) {
            long position = progress;
            player.seekTo(position, position);
        }
    }

    /**
     * Clip starts are offset by 50 ms. For example, if earlier clips last 4000 ms, the seek goes
     * to 4050.
     */
    public void seekToClipStart(int clipIndex) {
        seekTo(timeline.durationBefore(clipIndex) + 50);
    }

    @Override
    public View getPreviewView() {
        return textureView;
    }

    @Override
    public Timeline2 getProject() {
        return timeline;
    }

    @Override
    public boolean hasVideoLoaded() {
        return true;
    }

    @Override
    public float getDefaultScale() {
        return 0.9f;
    }

    @Override
    public int getDefaultQuality() {
        // Reports the selected clip index.
        return currentIndex;
    }

    @Override
    public boolean canUndo() {
        // Undo is offered whenever a timeline exists.
        return timeline != null;
    }

    /**
     * Pushes the restored timeline to the render side and turns previewing back on.
     */
    @Override
    public void onUndo() {
        syncController();
        SlideRenderController controller = slideController;
        controller.setPreviewing(true);
    }

    @Override
    public byte getEditorMode() {
        return 6;
    }

    /**
     * Progress as a fraction of the total duration. The float division gives NaN or infinity, not
     * an exception, for a zero duration.
     */
    @Override
    public float getPlaybackPosition() {
        float progress = (float) getCurrentTab();
        return progress / timeline.totalDuration();
    }

    /**
     * The preview and its container both take the timeline's aspect; playback then runs so the new
     * framing is seen.
     */
    @Override
    public void onAspectRatioChanged() {
        setPreviewAspectRatio(timeline.getAspect());
        this.videoContainer.setAspectRatio(timeline.getAspect());
        pausePlayback();
    }

    /**
     * Restores the player volume saved on the first audio entry, when the player is prepared and
     * audio exists.
     */
    @Override
    public void clearSelection() {
        PlayerController player = playerController;
        if (player != null && player.isPrepared()) {
            Timeline2 timeline = this.timeline;
            if (timeline.hasClips()) {
                float volume = ((AudioEditState) timeline.clips.get(0)).volume;
                player.setVolume(volume);
            }
        }
    }

    /**
     * Tells the new top fragment it is shown and the old one it is hidden. When sync is set, the
     * timeline strip is brought up to the current position once playback has started.
     */
    @Override
    public BaseFragment switchFragment(BaseFragment previous, boolean sync) {
        BaseFragment current = historyStack.peekValue();
        if (current instanceof VisibilityAwarePanel) {
            ((VisibilityAwarePanel) current).onShown();
        }
        if (previous instanceof VisibilityAwarePanel) {
            ((VisibilityAwarePanel) previous).onHidden();
        }
        if (sync) {
            TimelineFragment fragment = current instanceof TimelineFragment
                    ? (TimelineFragment) current
                    : null;
            if (fragment != null && slideNotifier.position != 1) {
                fragment.onProgressChanged(getPlaybackPosition(), currentIndex, this);
            }
        }
        return current;
    }

    @Override
    public void onSegmentChanged() {
    }

    /**
     * Passes the value as the same middle argument loadClipSource uses for pitch, and stores it as
     * the entry's pitch so reloads keep it. When pause is set, playback starts again unless the
     * screen is paused.
     */
    @Override
    public void setVolume(float volume, boolean pause) {
        PlayerController player = playerController;
        if (player != null) {
            player.setPlaybackRange(1.0f, volume, 4.0f);
            Timeline2 timeline = this.timeline;
            ((AudioEditState) timeline.clips.get(0)).pitch = volume;
            if (pause && !isPaused) {
                pausePlayback();
            }
        }
    }

    /**
     * Syncs the timeline to the render side, moves to the chosen clip's start, then refreshes the
     * controller.
     */
    @Override
    public void setTrackSelection(int index) {
        syncController();
        seekToClipStart(index);
        SlideRenderController.refresh(slideController);
    }

    /**
     * Marks the notifier running (finished = true, position = 3), posts the change and rotates
     * frames on the render thread, then calls play on the player. A notifier that is already
     * running is left as is.
     */
    @Override
    public void pausePlayback() {
        SlideRenderController controller = slideController;
        SlideNotifier notifier = controller.notifier;
        if (!notifier.finished) {
            notifier.finished = true;
            notifier.position = 3;
            notifier.postStateChange();
            RenderThread renderThread = controller.renderThread;
            if (renderThread != null) {
                renderThread.rotateFrames(true);
            }
        }
        PlayerController player = playerController;
        if (player != null && player.isPrepared()) {
            player.play();
        }
    }

    @Override
    public void onAttach(BaseActivity activity) {
        MiscUtils.observeState(activity);
    }

    /**
     * Finishes what updateTimeline left pending: it reattaches the preview surface and reloads
     * audio from clip 0, clearing each flag before doing the work.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (surfaceRestore) {
            surfaceRestore = false;
            slideController.attachSurface(textureView.getSurfaceTexture());
        }
        if (resumePending) {
            resumePending = false;
            setCurrentQuality(0);
        }
    }
}
