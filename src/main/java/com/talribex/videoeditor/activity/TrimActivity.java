/*
 * Runs a video trim and edit screen whose behaviour depends on an integer mode read from the
 * launching intent. onCreate restores any saved project, adds a bottom fragment to the history
 * stack and loads media: a restored project goes straight to setupTimeline, while an intent
 * supplies a tab id, a clip list or a shared video that is handed to background import tasks.
 * setupTimeline builds the GL preview, selects the first frame and fills the toolbar and header
 * items for the current mode. The player reports back through onRenderStateChanged, which calls
 * setLocked to keep the preview frame, the top fragment, the volume and the overlays in step with
 * the playback position. selectedIndex is the current clip and is shared by most methods;
 * setCurrentQuality rebuilds the player sources around it. Exits pass through finishAndDisable's
 * dialogs, or through the static helpers, which skip them.
 */
package com.talribex.videoeditor.activity;

import app.media.ActionCallback;
import app.media.ActivatableFragment;
import app.media.AndroidCompat;
import app.media.AnimatedFrames;
import app.media.AppUtils;
import app.media.AudioEditState;
import app.media.TrimFragment2;
import app.media.BackHandler;
import app.media.BaseActivity;
import app.media.BaseFragment;
import app.media.BaseFragment2;
import app.media.ChildFragmentManager;
import app.media.ClickDispatcher;
import app.media.ColorPair;
import app.media.ConstraintParams;
import app.media.DbHelper;
import app.media.DismissCallback;
import app.media.EditorActionHandler;
import app.media.EditorListener;
import app.media.EditorUtils;
import app.media.FileUtils;
import app.media.FragmentTransactionBuilder;
import app.media.FrameBackground;
import app.media.FrameRegion;
import app.media.CodePair;
import app.media.FrameSpec;
import app.media.GlException;
import app.media.GlPreview;
import app.media.LaunchTask;
import app.media.LayerListAdapter;
import app.media.LayoutChangeHandler;
import app.media.ListItem;
import app.media.ListUtils;
import app.media.MediaHelper;
import app.media.MessageDialog;
import app.media.MiscUtils;
import app.media.ResultContract;
import app.media.PickerResultCallback;
import app.media.PlaybackController;
import app.media.PlaybackSpeedPitch;
import app.media.PlayerController;
import app.media.MediaUtils;
import app.media.PreviewCallback;
import app.media.PreviewDialog;
import app.media.ProgressWaiter;
import app.media.ProjectActivity;
import app.media.RenderCallback;
import app.media.RenderError;
import app.media.RenderEventListener;
import app.media.RenderStateHolder;
import app.media.VoiceRecordFragment;
import app.media.TaskRunner2;
import app.media.Timeline2;
import app.media.TimelineFragment;
import app.media.TouchDispatcher;
import app.media.TrimClickListener;
import app.media.TrimCutFragment;
import app.media.TrimEditorFragment;
import app.media.TrimGestureCallback;
import app.media.TrimRangeFragment;
import app.media.TrimResultHandler;
import app.media.TrimVideoImporter;
import app.media.BundleUtils;
import app.media.ToastHelper;
import app.media.VideoEditorActivity;
import app.media.VideoSizeListener;
import app.media.VideoTrimView;
import app.media.TimelineGestureListener;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talribex.videoeditor.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Registers itself on its own PlayerController as both the listener and the video size listener
 * inside setCurrentQuality; releasePlayer(true) clears both.
 */
public final class TrimActivity extends VideoEditorActivity
        implements EditorListener, RenderEventListener, VideoSizeListener {

    /**
     * Mode 0 is the only mode that saves the project to instance state, returns true from
     * hasVideoLoaded and runs setLocked's preview sync. Mode 1 is convert mode, mode 2 uses a
     * ProjectActivity bottom fragment and hides the save text, and mode 3 shows trim, size and fps
     * items.
     */
    public static final int MODE_DEFAULT = 0;

    public GlPreview timeline;
    public PlayerController player;
    public LaunchTask pickerLauncher;

    /**
     * Stays -1 until onCreate reads the "TASC" extra; a null intent falls back to MODE_DEFAULT.
     */
    public int editMode = -1;
    public AnimatedFrames project;
    /**
     * Set by setPlayerPosition. While this job is active, further scrub calls only update
     * lastSeekTime and scrollFraction and start no new coroutine.
     */
    public kotlinx.coroutines.Job seekJob;
    public long lastSeekTime;
    public Uri videoUri;
    /**
     * Index of the current clip into the project's per-clip lists (decoded, hidden, backgrounds,
     * stretches, zooms). It is changed by setCurrentQuality, syncSelectedTrack and
     * onSelectionCleared.
     */
    public int selectedIndex;
    /**
     * Timeline fraction from the most recent setPlayerPosition call, kept for the ProgressWaiter
     * coroutine started there.
     */
    public float scrollFraction;

    /**
     * Deletes the working output directory and sets MainActivity.needsRefresh; any exception is
     * swallowed so the exit below still runs. The exit goes through exitWithoutPrompt, so
     * finishAndDisable's unsaved-change dialogs are not shown.
     */
    public static void finishAndCleanup(TrimActivity activity) {
        try {
            File outDir = activity.outputDir;
            if (outDir != null) FileUtils.delete(outDir);
            MainActivity.needsRefresh = true;
        } catch (Exception ignored) {
        }
        if (activity.timeline != null) {
            activity.timeline.setAlpha(0.01F);
        }
        activity.exitWithoutPrompt();
    }

    /**
     * Saves the project under videoUri, not null, and then exits the same way as finishAndCleanup
     * without deleting anything.
     */
    public static void finishWithVideo(TrimActivity activity) {
        activity.saveProject(activity.videoUri, false);
        if (activity.timeline != null) {
            activity.timeline.setAlpha(0.01F);
        }
        activity.exitWithoutPrompt();
    }

    /**
     * Only a result of 1 closes the screen; any other result leaves it open.
     */
    public static void exitIfDone(TrimActivity activity, int result) {
        if (result == 1) activity.exitWithoutPrompt();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(V.StringUtil.createContentView(this));

        Intent intent = getIntent();
        // The mode has to be known before the save text, the bottom fragment and loadIntentMedia
        // below, because all three branch on it.
        editMode = intent != null ? intent.getIntExtra("TASC", MODE_DEFAULT) : MODE_DEFAULT;

        // "PPD" is read only when "PVEI" is present. onSaveInstanceState writes the two keys
        // together, so the path string is there whenever the project is.
        if (savedInstanceState != null && savedInstanceState.containsKey("PVEI")) {
            project = BundleUtils.getParcelable(savedInstanceState, "PVEI", AnimatedFrames.class);
            outputDir = new File(savedInstanceState.getString("PPD"));
        }

        if (editMode == 2) {
            saveText.setVisibility(View.GONE);
        } else if (isConvertMode()) {
            saveText.setText(R.string.convert);
        }
        // Created before loadIntentMedia, because a restored project goes straight to
        // setupTimeline, and in mode 2 setupToolbar reads player.getTotalPosition.
        player = new PlayerController(false);
        BaseFragment content;
        String tag;

        // The fragment is pushed onto historyStack as well as added, so that setupToolbar can find
        // it later by peeking. ProjectActivity is pushed with kind 7 and tag "FIEX";
        // TimelineFragment is pushed with kind 0 and tag "FVE".
        if (editMode == 2) {
            ProjectActivity dc = new ProjectActivity();
            content = dc;
            historyStack.push(dc, (byte) 7);
            tag = "FIEX";
        } else {
            TimelineFragment tl = new TimelineFragment();
            content = tl;
            historyStack.push(tl, (byte) 0);
            tag = "FVE";
        }

        ChildFragmentManager fm = getChildFragmentManager();
        FragmentTransactionBuilder txn = new FragmentTransactionBuilder(fm);
        txn.add(bottomContainer.getId(), content, tag, 1);
        txn.attach(content);
        txn.commit();
        // Passing true means that user-selected visual access alone does not count, so without
        // full storage permission the permission dialog is shown.
        loadIntentMedia(true);

        // Launcher for the media chooser that showMediaPicker starts; the picked result returns
        // through PickerResultCallback with code 1.
        ResultContract contract = new ResultContract(1);
        pickerLauncher = (LaunchTask) registerLauncher(new PickerResultCallback(1, this), contract);
        // The override returns early unless editMode is 2.
        showAd();
    }

    @Override
    public final void onDestroy() {
        // The preview is hidden and marked destroyed before the player is released with
        // destroy=true, which also detaches this activity's listeners.
        if (timeline != null) {
            timeline.setVisibility(View.GONE);
            timeline.setDestroyed(true);
        }
        releasePlayer(true);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The players are paused only once a preview exists, because sources are set up only after
        // setupTimeline has created the view.
        if (timeline != null) {
            timeline.onPause();
            player.pausePlayers();
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 53 is the permission flow begun from loadIntentMedia's dialog. Full storage
        // access or user-selected visual access is accepted here (allowDialog=false); with
        // neither, the activity finishes.
        if (requestCode == 53) {
            if (MediaHelper.hasStoragePermission(this, false, true)
                    || MediaHelper.hasVisualUserSelected(this, false, true)) {
                loadIntentMedia(false);
            } else {
                finish();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The GL view is resumed only when the player flags needsReset and the view is attached.
        if (timeline != null && player.needsReset && timeline.attached) {
            timeline.onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The project is saved only in the default mode and only when both the project and the
        // output directory exist, matching the two-key check in onCreate.
        if (editMode == MODE_DEFAULT && project != null && outputDir != null) {
            outState.putParcelable("PVEI", project);
            outState.putString("PPD", outputDir.getPath());
        }
    }

    /**
     * All three toolbar buttons share TrimClickListener and differ only by codes 0, 1 and 2. Mode
     * 2 configures the ProjectActivity trim view; any other mode fills the TimelineFragment header
     * list. applyEditsToFragment runs last in both cases.
     */
    public final void setupToolbar() {
        saveText.setOnClickListener(new TrimClickListener(this, 0));
        backButton.setOnClickListener(new TrimClickListener(this, 1));
        actionButton.setOnClickListener(new TrimClickListener(this, 2));

        if (editMode == 2) {
            BaseFragment top = historyStack.peekIfSpecial();
            ProjectActivity dc = top instanceof ProjectActivity ? (ProjectActivity) top : null;
            dc.frameInterval = (int) project.getFrameInterval();
            long duration = ((Number) project.durations.get(0)).longValue();
            VideoTrimView trim = dc.trimView;
            // Playhead fraction of the first clip: a position of 2000 in a duration of 8000 gives
            // 0.25, and a zero duration gives 0 so no division happens.
            float progress = duration > 0 ? (float) player.getTotalPosition() / duration : 0F;
            trim.setProgress(progress);
            VideoTrimView trimView = dc.trimView;
            // The range 0 to 1 loads the whole first clip; mode 2 reads only index 0 of durations
            // and uris.
            trimView.loadVideo((Uri) project.uris.get(0), duration, 0F, 1F);
            dc.showTime(0L);
            // Both trim handles route touches through the fragment's single touchListener with
            // dispatcher kind 3.
            dc.leftHandle.setOnTouchListener(new TouchDispatcher(3, dc.touchListener));
            dc.rightHandle.setOnTouchListener(new TouchDispatcher(3, dc.touchListener));
            dc.saveButton.setOnClickListener(new ClickDispatcher(9, dc));
        } else {
            TimelineFragment f = null;
            BaseFragment top = (BaseFragment) historyStack.valueStack.peek();
            if (top instanceof TimelineFragment) f = (TimelineFragment) top;
            // Convert mode adds only the trim item, and the whole list is reported as inserted at
            // position 0.
            if (isConvertMode()) {
                if (f != null) {
                    LayerListAdapter adapter = f.headerAdapter;
                    adapter.items.add(new ListItem(1, R.string.trim, R.drawable.ic_trim_white));
                    int count = adapter.items.size();
                    adapter.notifyItemRangeInserted(0, count);
                }
            } else if (editMode == 3) {
                if (f != null) {
                    LayerListAdapter adapter = f.headerAdapter;
                    adapter.items.add(new ListItem(1, R.string.trim, R.drawable.ic_trim_white));
                    ArrayList list = adapter.items;
                    list.add(new ListItem(4, R.string.size, R.drawable.ic_size_white));
                    if (EditorUtils.supportsFpsChange()) {
                        list.add(new ListItem(20, R.string.fps, R.drawable.ic_setting_white));
                    }
                    int count = list.size();
                    adapter.notifyItemRangeInserted(0, count);
                }
                // These two project settings are applied even when no TimelineFragment is on top,
                // because they sit outside the f != null check.
                project.fixedScale = true;
                // Rate is 1 on devices at or above VANILLA_ICE_CREAM and 0 below.
                project.rate = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? 1 : 0;
            } else {
                if (f != null) {
                    boolean ratioUnset = project.cropRatio == 0F;
                    // The first flag drives adapter.enabled for the whole header list.
                    boolean fast = (Boolean) project.flags.get(0);
                    boolean multipleFrames = project.hasMultipleFrames();
                    LayerListAdapter adapter = f.headerAdapter;
                    adapter.enabled = fast;
                    ArrayList list = adapter.items;
                    // The list is cleared first, so calling setupToolbar again rebuilds the items
                    // without duplicating them.
                    list.clear();

                    list.add(new ListItem(1, R.string.trim, R.drawable.ic_trim_white));
                    list.add(new ListItem(7, R.string.ratio, R.drawable.ic_ratio_white));
                    // The background item is left out when project.cropRatio is 0.
                    if (!ratioUnset) {
                        list.add(new ListItem(13, R.string.background, R.drawable.ic_background_white));
                    }
                    list.add(new ListItem(14, R.string.text, R.drawable.ic_text_white));
                    list.add(new ListItem(15, R.string.sticker, R.drawable.ic_sticker_white));
                    list.add(new ListItem(23, R.string.layer, R.drawable.ic_layer_white));
                    list.add(new ListItem(12, R.string.filter, R.drawable.ic_filter_white));
                    list.add(new ListItem(9, R.string.effect, R.drawable.ic_effect_white));
                    list.add(new ListItem(11, R.string.adjust, R.drawable.ic_adjust_white));
                    list.add(new ListItem(8, R.string.sound, R.drawable.ic_audio_white));
                    list.add(new ListItem(5, R.string.speed, R.drawable.ic_speed_white));
                    list.add(new ListItem(17, R.string.voice_changer, R.drawable.ic_voice_white));
                    list.add(new ListItem(4, R.string.size, R.drawable.ic_size_white));
                    list.add(new ListItem(16, R.string.divide, R.drawable.ic_divide_white));
                    list.add(new ListItem(21, R.string.duplicate, R.drawable.ic_duplicate_white));

                    // The remove item (id 22) follows duplicate (id 21) only with several frames;
                    // updateRemoveItem inserts it in the same place later.
                    if (multipleFrames) {
                        list.add(new ListItem(22, R.string.remove, R.drawable.ic_delete_white));
                    }

                    list.add(new ListItem(6, R.string.crop, R.drawable.ic_crop_white));
                    list.add(new ListItem(2, R.string.rotate, R.drawable.ic_rotate_white));
                    list.add(new ListItem(20, R.string.fps, R.drawable.ic_setting_white));

                    // The contents were replaced rather than appended, so a full data-set change
                    // is reported.
                    adapter.notifyDataSetChanged();
                }
            }
        }
        applyEditsToFragment();
    }

    /**
     * Sources are tried in order: a restored project, a non-null "TAB" extra (imported by
     * TrimVideoImporter), a "TAA" clip list, and finally an intent whose MIME type starts with
     * "video/". The first usable source wins, and when none yields clips the activity finishes.
     */
    public final void loadIntentMedia(boolean allowDialog) {
        if (project != null) {
            setupTimeline();
        } else {
            Intent intent = getIntent();
            String tabId = null;
            if (intent.hasExtra("TAB")) {
                tabId = intent.getStringExtra("TAB");
                if (tabId != null) {
                    // The task launches and returns at once, so "TAA" and any shared stream are
                    // ignored when a tab id is present.
                    TaskRunner2.launchTask(this, null, new TrimVideoImporter(null, this, tabId), 3);
                    return;
                }
            }

            ArrayList<FrameSpec> clipList = null;
            boolean isLocalVideo = false;
            if (intent.hasExtra("TAA")) {
                clipList = AndroidCompat.getParcelableArrayListCompat(intent, "TAA");
            } else {
                String type = intent.getType();
                if (type != null && type.startsWith("video/")) {
                    // Only this shared-video path sets isLocalVideo, which importMedia receives as
                    // its print flag and which enables the authority check there.
                    isLocalVideo = true;
                    // Full storage permission is always enough. User-selected visual access counts
                    // only when allowDialog is false, that is, after the permission callback.
                    if (MediaHelper.hasStoragePermission(this, false, true) ||
                            (!allowDialog && MediaHelper.hasVisualUserSelected(this, false, true))) {
                        // The stream extra is tried first and the intent data URI is the fallback.
                        Uri uri = (Uri) AndroidCompat.getParcelableExtraCompat(intent, "android.intent.extra.STREAM", Uri.class);
                        if (uri == null) {
                            uri = intent.getData();
                        }
                        if (uri != null) {
                            clipList = ListUtils.of(new FrameSpec[]{new FrameSpec(uri, false)});
                        }
                    } else {
                        // The RTL mark is placed before the message so it reads in the right
                        // direction. Choosing an option goes to RenderCallback code 5, and this
                        // method returns without finishing.
                        String rtlMark = AppUtils.getRtlMark();
                        String appName = getString(R.string.app_name);
                        String formatStr = rtlMark + getString(R.string.permission_required, appName);
                        String cont = getString(R.string.continue_to);
                        String backto = getString(R.string.return_to);
                        String[] options = {cont, backto};
                        int[] colors = {-8271996};
                        RenderCallback rc = new RenderCallback(this, 5);
                        new MessageDialog(this, "", formatStr, options, rc, colors, null, 128).show();
                        return;
                    }
                }
            }
            // Reached for example by a "video/" intent that has no readable URI, or by an intent
            // with no extras and a non-video type.
            if (clipList == null) {
                finish();
                return;
            }
            // Optional "TAD" name passed through as the output name.
            String archiveName = intent.hasExtra("TAD") ? intent.getStringExtra("TAD") : null;
            importMedia(clipList, isLocalVideo, archiveName, true);
        }
    }

    /**
     * When print and archive are both true, the first clip's URI authority is checked against
     * three content provider authorities; a match shows the move dialog instead of importing. Only
     * files.get(0) is examined. Otherwise TrimResultHandler runs as a background task of kind 3.
     */
    public final void importMedia(ArrayList files, boolean print, String outputName, boolean archive) {
        if (print && archive) {
            Uri oneUri = ((FrameSpec) files.get(0)).uri;
            String authority = oneUri.getAuthority();
            if ("com.google.android.apps.docs.storage".equals(authority) ||
                    "com.google.android.apps.docs.storage.legacy".equals(authority) ||
                    "com.google.android.apps.photos.content".equals(((FrameSpec) files.get(0)).uri.getAuthority())) {
                showMoveDialog(outputName, files);
                return;
            }
        }
        TaskRunner2.launchTask(this, null, new TrimResultHandler(this, print, archive, files, outputName, null), 3);
    }

    /**
     * Two choices, move or return. ActionCallback code 2 carries the clips and the prefix, so a
     * chosen move can continue with the same data.
     */
    public final void showMoveDialog(String prefix, ArrayList clips) {
        String msg = getString(R.string.video_not_found_gallery_move);
        String moveStr = getString(R.string.move);
        String returnStr = getString(R.string.return_to);
        String[] options = {moveStr, returnStr};
        int[] colors = {-10879049};

        ActionCallback cb = new ActionCallback(this, clips, prefix, 2);
        new MessageDialog(this, null, msg, options, cb, colors, null, 128).show();
    }

    /**
     * The view must exist before alignPreviewAspect and before its render state is set. The toolbar
     * comes last because it reads both the project and the timeline fragment.
     */
    public final void setupTimeline() {
        createTimelineView();
        alignPreviewAspect();
        // The renderer's colour pair is taken from the kind and colour of the project's time
        // range.
        timeline.renderState.colorPair = new ColorPair(project.timeRange.kind, project.timeRange.color);
        // Positions the renderer on the frame found at fraction 0 before clip 0 is shown, without
        // the sync flag used later.
        int startIndex = project.findIndexAt(0F);
        timeline.seekToFrame(startIndex, project, true);
        timeline.showFrame(0, project, false);
        setupToolbar();
    }

    /**
     * Builds the GL preview fully transparent; onRenderedFirstFrame raises the alpha to 1 only
     * while it is still 0, so the view appears once the first frame has rendered.
     */
    public final void createTimelineView() {
        GlPreview glView = new GlPreview(this, new PreviewCallback(16, this));
        glView.setAlpha(0F);
        // -1 by -1 fills the container, and gravity 17 centers the view.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        lp.gravity = 17;
        glView.setLayoutParams(lp);
        boolean proMode = editMode == 2;
        // Mode 2 caps the video container at 1024 by 1024 through its constraint maximums.
        if (proMode) {
            ViewGroup.LayoutParams frameParams = videoContainer.getLayoutParams();
            ConstraintParams cl = frameParams instanceof ConstraintParams ? (ConstraintParams) frameParams : null;
            cl.matchConstraintMaxWidth = 1024;
            cl.matchConstraintMaxHeight = 1024;
        }
        videoContainer.setAspectRatio(project.getAspect());
        videoContainer.addView(glView);
        // Touches on the preview go to a GestureDetector whose TimelineGestureListener forwards
        // actions to EditorActionHandler code 2.
        TimelineGestureListener vl = new TimelineGestureListener(new EditorActionHandler(this, 2));
        GestureDetector detector = new GestureDetector(this, vl);
        glView.setOnTouchListener(new TouchDispatcher(0, detector));
        // Assigned last, so the other methods' timeline != null checks stay false until the view
        // is fully set up.
        timeline = glView;
    }

    @Override
    public final void openCropScreen() {
        // Tab 4 of the editor, with no extra argument.
        setEditorTab((byte) 4, null);
    }

    @Override
    public final void seekTo(int positionMs) {
        stopPlayback();
        int startTicks = project.getStartTicks(positionMs);
        player.seekTo(startTicks, positionMs);
    }

    /**
     * Pauses and jumps to the start of a clip. The offset is the sum of the frame units of the
     * earlier clips: with lengths 3000 and 2000, index 2 gives 5000. The window is moved to time 0
     * and the combined position is then set through seekInClips.
     */
    public final void seekToClip(int index) {
        player.pausePlayers();
        // Offset of the clip start is the sum of all preceding clip lengths
        int offset = 0;
        for (int i = 0; i < index; i++) {
            offset += project.getFrameUnits(i);
        }
        PlaybackController exoPlayer = player.player;
        if (exoPlayer != null) {
            exoPlayer.seekTo(index, 0L);
        }
        player.seekInClips(offset);
    }

    @Override
    public final void setLocked(boolean fromUser) {
        int totalPos = (int) player.getTotalPosition();
        int frameIdx = project.frameIndexAt(totalPos);
        timeline.getRenderer().currentFrame = frameIdx;
        int duration = (int) project.getFrameDuration();
        float durationF = duration;
        float scrollF = frameIdx / durationF;

        BaseFragment fragment = historyStack.peekValue();
        TrimGestureCallback gestureCb = VideoEditorActivity.findEditFragment(fragment);
        boolean seekWorks = true;
        boolean isAudio;

        if (gestureCb != null) {
            // seekWorks stays true only for TrimRangeFragment and TrimCutFragment, which skips the
            // default-mode preview sync further down.
            if (!(gestureCb instanceof TrimRangeFragment) && !(gestureCb instanceof TrimCutFragment)) {
                seekWorks = false;
            }
            // If fragment is ready and can handle seeking
            if (((BaseFragment) gestureCb).isReady() && gestureCb.onSeekRequested(this, totalPos, frameIdx, fromUser)) {
                return;
            }
            // isAudio is true only when a TrimFragment2 is on top, which skips the overlay update
            // at the end.
            isAudio = fragment instanceof TrimFragment2;
        } else if (fragment instanceof BaseFragment2) {
            if (project.hasMultipleFrames()) {
                BaseFragment2 afb = (BaseFragment2) fragment;
                // While tracking, playback is held inside the tracked clip: it jumps back when the
                // player is in another window, or when it is within 75 ms of the clip's end.
                if (afb.isTracking()) {
                    int trIdx = afb.trackIndex;
                    PlaybackController exoPlayer = player.player;
                    int winIdx = exoPlayer != null ? exoPlayer.getCurrentWindowIndex() : 0;
                    if (trIdx != winIdx) {
                        seekToClip(afb.trackIndex);
                        return;
                    }
                    exoPlayer = player.player;
                    long pos = exoPlayer != null ? exoPlayer.getCurrentPosition() : 0L;
                    long dur = project.getClipDuration(afb.trackIndex);
                    // For example, with a clip duration of 4000, a position of 3930 is past 3925,
                    // so playback returns to the clip start.
                    if (pos > dur - 75) {
                        seekToClip(afb.trackIndex);
                        return;
                    }
                }
            }
            isAudio = false;
            seekWorks = false;
        } else if (fragment instanceof TrimEditorFragment) {
            int selectedIdx = ((TrimEditorFragment) fragment).selectedIndex;
            if (selectedIdx != -1) {
                // 150 duration units expressed as a fraction: with a duration of 6000 this is
                // 0.025, so a region starting at 0.4 tolerates down to 0.375. There is no
                // tolerance past the region's end.
                float threshold = 150F / durationF;
                FrameRegion selectedFrame = project.getRegion(selectedIdx);
                if (selectedFrame != null) {
                    // If seeking outside the selected frame's range
                    float regionStart = selectedFrame.start;
                    if (scrollF < regionStart - threshold || scrollF > selectedFrame.end) {
                        seekToFraction(regionStart);
                        return;
                    }
                }
            }
            isAudio = false;
        } else {
            // With several clips the selected clip follows the player's window before the timeline
            // fragment gets the new progress.
            if (project.hasMultipleFrames()) {
                syncSelectedTrack(false);
            }
            if (fragment instanceof TimelineFragment) {
                ((TimelineFragment) fragment).onProgressChanged(scrollF, selectedIndex, this);
            }
            isAudio = false;
            seekWorks = false;
        }

        // Update preview frame and apply fade volume in the default editor
        if (editMode == MODE_DEFAULT && !seekWorks) {
            timeline.seekToFrame(project.findIndexAt(scrollF), project, false);
            applyFadeVolume(player, duration, frameIdx);
        }

        // Overlays move on every path that reaches here, except when TrimFragment2 is on top.
        if (!isAudio) {
            updateOverlayPositions(scrollF, frameIdx, duration, fromUser);
        }
    }

    /**
     * A true decoded entry gives volume 0. With a separate audio clip, the video gets the
     * complement of volume (a volume of 0.3 gives 0.7). Otherwise the clip's opacity value is
     * used.
     */
    public final void updateVolume() {
        PlayerController exoPlayer = player;
        float volumeLevel;
        // A decoded entry for the selected clip wins over both the audio-clip and opacity cases.
        if ((Boolean) project.decoded.get(selectedIndex)) {
            volumeLevel = 0.0F;
        } else if (project.hasClips()) {
            AudioEditState clip = (AudioEditState) project.clips.get(0);
            volumeLevel = 1.0F - clip.volume;
        } else {
            volumeLevel = project.getOpacity(selectedIndex);
        }
        exoPlayer.setVolume(volumeLevel);
    }

    /**
     * Makes selectedIndex follow the player's current window, or its first window when no player
     * exists, when the two differ or when force is true. It is skipped while TrimRangeFragment or
     * TrimCutFragment is on top, or while a BaseFragment2 is tracking a different window.
     */
    public final void syncSelectedTrack(boolean force) {
        PlaybackController exoPlayer = player.player;
        int windowIndex = exoPlayer != null ? exoPlayer.getCurrentWindowIndex() : 0;
        if (force || selectedIndex != windowIndex) {
            BaseFragment fragment = historyStack.peekValue();
            if (!(fragment instanceof TrimRangeFragment) && !(fragment instanceof TrimCutFragment)
                    && (!(fragment instanceof BaseFragment2) || ((BaseFragment2) fragment).trackIndex == windowIndex)) {
                selectedIndex = windowIndex;
                // An active voice recording mutes the video through onSegmentChanged; otherwise
                // only hidden clips have their volume recomputed.
                if (fragment instanceof VoiceRecordFragment && ((VoiceRecordFragment) fragment).recorder != null) {
                    onSegmentChanged();
                } else if ((Boolean) project.hidden.get(windowIndex)) {
                    updateVolume();
                }
                // Every adopted clip gets its own playback range and shown frame.
                applyClipRange(selectedIndex);
                timeline.showFrame(selectedIndex, project, true);
            }
        }
    }

    /**
     * Screen-on is always cleared. Only destroy=true detaches the listeners; updateTimeline passes
     * false, and setCurrentQuality registers them again in any case.
     */
    public final void releasePlayer(boolean destroy) {
        player.release(destroy);
        player.setKeepScreenOn(this, false);
        if (destroy) {
            player.listener = null;
            player.videoSizeListener = null;
        }
    }

    /**
     * volume goes to the audio track and its complement to the video, so the two add up to
     * 1. The project's looping flag makes the clip repeat over its range.
     */
    public final void applyCurrentClip() {
        AudioEditState clip = (AudioEditState) project.clips.get(0);
        long duration = project.getFrameDuration();
        // The project's visible range and the clip's placement start and end together bound the
        // trimmed audio clip.
        CodePair size = project.getVisibleRange();
        player.setTrimmedClip(clip.uri, duration, size.first, size.second, clip.placeStart, clip.placeEnd, project.looping);
        float volume = clip.volume;
        PlaybackController audio = player.previewPlayer;
        // player.volume is updated only when the audio preview player exists.
        if (audio != null) {
            audio.setVolume(volume);
            player.volume = volume;
        }
        // A decoded selected clip mutes the video whatever the audio volume is; otherwise an audio
        // volume of 1 leaves the video at 0.
        player.setVolume((Boolean) project.decoded.get(selectedIndex) ? 0.0F : 1.0F - clip.volume);
        // pitch is the voice changer's value, applied as SlideActivity applies it.
        float pitch = clip.pitch;
        if (pitch != 1.0F) {
            PlaybackController audio1 = player.previewPlayer;
            if (audio1 != null) {
                // Math.min(1.0F, 4.0F) is always 1.0, so only the pitch varies.
                audio1.setPlaybackParams(new PlaybackSpeedPitch(Math.min(1.0F, 4.0F), pitch));
            }
        }
    }

    /**
     * Takes the clip's stretch and zoom values from the per-clip lists; the third argument is 2.5
     * when the project has several frames and 4.0 otherwise.
     */
    public final void applyClipRange(int wi) {
        PlayerController player1 = player;

        float stretch = ((Number) project.stretches.get(wi)).floatValue();
        float zoom = ((Number) project.zooms.get(wi)).floatValue();
        float limit = project.hasMultipleFrames() ? 2.5F : 4.0F;

        player1.setPlaybackRange(stretch, zoom, limit);
    }

    @Override
    public final void onAspectRatioChanged() {
        // The returned fit flag is inverted into renderState.stretched.
        boolean fits = setPreviewAspectRatio(project.getAspect());
        FrameBackground background = (FrameBackground) project.backgrounds.get(selectedIndex);
        boolean flip = !fits;
        float aspect = project.getAspectAt(selectedIndex);
        RenderStateHolder state = timeline.renderState;
        // A background that needs a bitmap is used only once that bitmap is ready; until then the
        // render state holds null.
        state.background = !background.requiresBitmap() || background.isBitmapReady() ? background : null;
        timeline.renderState.aspect = aspect;
        timeline.renderState.stretched = flip;
    }

    @Override
    public final void showQualityDialog() {
        if (isConvertMode()) {
            String title = getString(R.string.quality);
            String slow = getString(R.string.audio_slow_quality);
            String fast = getString(R.string.audio_fast_quality);

            String[] opts = {slow, fast};
            RenderCallback cb = new RenderCallback(this, 3);
            int[] colors = {-10879049};
            new MessageDialog(this, title, null, opts, cb, colors, null, 160).show();
        } else if (editMode == 3 && project.getFrameDuration() <= 500L) {
            String msg = getString(R.string.video_too_short);
            String[] opts = {null, getString(R.string.got_it)};
            new MessageDialog(this, null, msg, opts, new DismissCallback(6), null, null, 192).show();
        } else {
            super.showQualityDialog();
        }
    }

    @Override
    public final void setCurrentQuality(int clipIdx) {
        // Reset to 0 while the sources are built, and set to clipIdx only once they exist.
        selectedIndex = 0;
        int count = project.uris.size();
        ArrayList start = new ArrayList(count);
        ArrayList trim = new ArrayList(count);
        ArrayList dur = new ArrayList(count);

        for (int i = 0; i < count; i++) {
            start.add(Long.valueOf(project.getTrimStartMs(i)));
            trim.add(Long.valueOf(project.getTrimEndMs(i)));
            dur.add(Integer.valueOf(project.getClipDuration(i)));
        }

        player.videoSizeListener = this;
        player.listener = this;
        boolean hasClips = project.hasClips();

        if (hasClips) {
            PlayerController player1 = player;
            ArrayList uris = project.uris;
            // A single clip with audio gets its clip source set directly on the main player and
            // prepared here.
            if (uris.size() == 1) {
                player1.setupPlayers(null, true);
                Uri clipUri = (Uri) uris.get(0);
                long startTime = ((Number) start.get(0)).longValue();
                long trimDur = ((Number) trim.get(0)).longValue();
                player1.player.setMediaSource(player1.createClipSource(clipUri, startTime, trimDur));
                player1.player.prepare();
            } else {
                player1.setupPlayers(dur, true);
                player1.setClipSources(uris, start, trim);
            }
            selectedIndex = clipIdx;
            applyCurrentClip();
        } else {
            PlayerController player1 = player;
            ArrayList uris = project.uris;
            if (uris.size() == 1) {
                Uri uri = (Uri) uris.get(0);
                long starts = ((Number) start.get(0)).longValue();
                long trims = ((Number) trim.get(0)).longValue();
                player1.setClip(uri, starts, trims);
            } else {
                player1.setupPlayers(dur, false);
                player1.setClipSources(uris, start, trim);
            }
            selectedIndex = clipIdx;
            PlayerController player2 = player;
            boolean decoded = (Boolean) project.decoded.get(clipIdx);
            float volume = decoded ? 0F : project.getOpacity(selectedIndex);
            player2.setVolume(volume);
        }
        // Playback is paused before any repositioning, so the rebuilt player does not start on its
        // own.
        player.pauseAndClearRequest();
        int current = selectedIndex;
        // For clipIdx 2 with clip lengths 3000 and 2500, the player moves to window 2 at time 0
        // and then seeks the combined timeline to 5500.
        if (current > 0) {
            int offset = 0;
            for (int i = 0; i < current; i++) {
                offset += project.getFrameUnits(i);
            }
            PlayerController player3 = player;
            PlaybackController exoPlayer = player3.player;
            if (exoPlayer != null) {
                exoPlayer.seekTo(current, 0L);
            }
            player3.seekInClips(offset);
            if (hasClips) {
                int audioOffset = 0;
                for (int i = 0; i < selectedIndex; i++) {
                    audioOffset += project.getFrameUnits(i);
                }
                // pendingPositionMs is used and reset to 0 when the player next reports state 3 in
                // onRenderStateChanged.
                player.pendingPositionMs = audioOffset;
            }
        }
        // The frame and playback range are set for the final selectedIndex, after any seek.
        timeline.showFrame(selectedIndex, project, true);
        applyClipRange(selectedIndex);
    }

    @Override
    public final void setMode(int clipIndex) {
        // An index past the last clip is ignored.
        if (clipIndex >= project.uris.size()) return;
        seekToClip(clipIndex);
    }

    @Override
    public final void setPlayerPosition(float frac) {
        if (!player.isPrepared()) return;
        lastSeekTime = SystemClock.uptimeMillis();
        scrollFraction = frac;

        if (seekJob == null || !seekJob.isActive()) {
            if (isPaused) stopPlayback();
            seekJob = TaskRunner2.launchCoroutine(this, null, new ProgressWaiter(this, null), 3);
        }
    }

    @Override
    public final void updateTimeline() {
        saveProject(null, false);
        if (timeline != null) {
            player.pendingPositionMs = (int) player.getTotalPosition();
            releasePlayer(false);
        }
    }

    @Override
    public final boolean hasVideoLoaded() {
        return editMode == MODE_DEFAULT;
    }

    @Override
    public final void showLoading() {
        if (player.isPrepared()) {
            if (player.player != null && player.playbackState == 2) return;
            if (isPaused) {
                player.pausePlayers();
                return;
            }
            if (!buttonHidden) {
                pausePlayback();
            }
        }
    }

    @Override
    public final void stopPlayback() {
        if (player.isPlayingNow()) player.pausePlayers();
    }

    @Override
    public final void pausePlayback() {
        if (player.playbackState == 4) {
            player.seekTo(0L, 0L);
        }
        player.play();
    }

    @Override
    public final void showAd() {
        if (editMode != 2) return;
        super.showAd();
    }

    @Override
    public final boolean goBack() {
        BaseFragment fragment = historyStack.peekValue();
        if (fragment instanceof BackHandler) {
            BackHandler actionHandler = (BackHandler) fragment;
            if (actionHandler.handleBack(this)) {
                return true;
            }
        }
        return super.goBack();
    }

    @Override
    public final void finishAndDisable() {
        if (confirmSelection() || goBack()) return;
        if (viewModel.dirty && project != null) {
            if (editMode == MODE_DEFAULT && outputDir != null && project != null) {
                RenderCallback cb1 = new RenderCallback(this, 0);
                PreviewDialog preview = new PreviewDialog(this, cb1, new RenderCallback(this, 1));
                preview.show();
                return;
            }
            String msg = getString(R.string.exit_ignoring_changes);
            String title = getString(R.string.exit);
            String back = getString(R.string.return_to);
            String[] options = {null, title, back};
            RenderCallback cb = new RenderCallback(this, 2);
            int[] colors = {-1092784, -1092784};
            new MessageDialog(this, title, msg, options, cb, colors, null, 160).show();
        } else {
            super.finishAndDisable();
        }
    }

    @Override
    public final void onAttach(BaseActivity output) {
        MiscUtils.observeState(output);
    }

    @Override
    public final byte getEditorMode() {
        return 7;
    }

    @Override
    public final float getDefaultScale() {
        return project.uris.size() == 1 && !(Boolean) project.hidden.get(0) ? 0.9F : 0.5F;
    }

    @Override
    public final void setTrackSelection(int trackIndex) {
        selectedIndex = 0;
        int target = Math.max(0, trackIndex);
        setCurrentQuality(target);
    }

    @Override
    public final int getDefaultQuality() {
        return selectedIndex;
    }

    @Override
    public final View getPreviewView() {
        return timeline;
    }

    @Override
    public final Timeline2 getProject() {
        return project;
    }

    @Override
    public final void onRenderError(RenderError error) {
        if (!(error instanceof RenderError) || error.type != 1 || error.code != 3) return;
        ToastHelper.showToast(getApplicationContext(), R.string.video_can_not_be_displayed, 20);
        finish();
    }

    @Override
    public final int getCurrentTab() {
        return project.frameIndexAt((int) player.getTotalPosition());
    }

    @Override
    public final float getPlaybackPosition() {
        float position = getCurrentTab();
        return position / project.getFrameDuration();
    }

    @Override
    public final void onRenderedFirstFrame() {
        if (timeline.getAlpha() != 0F) return;
        timeline.setAlpha(1F);
        if (project.hasMultipleFrames()) {
            syncSelectedTrack(true);
        }
        TimelineFragment f = getRootFragment();
        if (f != null) {
            f.attachActivity(this);
        }
        if (videoContainer.getWidth() <= 0) return;
        updateWatermark();
    }

    @Override
    public final void onRenderStateChanged(int state, boolean playWhenReady) {
        if (playWhenReady && state != 4 && state != 1) {
            player.setKeepScreenOn(this, true);
        } else {
            player.setKeepScreenOn(this, false);
        }

        // State 2 shows the progress view and returns early, which skips the pending seek and all
        // the playing-state handling below.
        if (state == 2) {
            progressView.setVisibility(View.VISIBLE);
            setButtonVisible(false);
            return;
        }

        if (state == 3) {
            // The pending position is applied once and reset, so a later ready report does not
            // seek again.
            if (player.pendingPositionMs > 0) {
                seekTo(player.pendingPositionMs);
                player.pendingPositionMs = 0;
            }
            if (!isPaused) setButtonVisible(true);
        }

        progressView.setVisibility(View.GONE);

        // A ready, non-playing player syncs the edit state to the paused frame.
        if (state == 3 && !playWhenReady) setLocked(true);

        // isPaused flips to true when playback starts and to false when it stops, so each branch
        // runs once per transition. hideRunnable is posted 25 ms after the start.
        if (player.isPlayingNow() && state != 4) {
            if (!isPaused) {
                isPaused = true;
                setButtonVisible(false);
                uiHandler.removeCallbacks(hideRunnable);
                setLocked(true);
                uiHandler.postDelayed(hideRunnable, 25L);
                setPlayersLooping(true);
            }
        } else {
            if (isPaused) {
                isPaused = false;
                setButtonVisible(true);
                uiHandler.removeCallbacks(hideRunnable);
                setPlayersLooping(false);
                // At state 4 a gesture fragment on top finishes its drag; otherwise playback
                // rewinds to 0.
                if (state == 4) {
                    TrimGestureCallback gestureCb = VideoEditorActivity.findEditFragment(historyStack.peekValue());
                    if (gestureCb != null) {
                        gestureCb.onDragFinished(this);
                    } else {
                        seekTo(0);
                    }
                }
            }
        }

        // State 1 rebuilds the sources around the current clip through setCurrentQuality.
        if (state == 1) setCurrentQuality(selectedIndex);
    }

    @Override
    public final void onVideoSizeChanged(int width, int height) {
        if (project.hasFrames()) {
            timeline.addOnLayoutChangeListener(new LayoutChangeHandler(4, this));
        }

        int dur = ((Number) project.endValues.get(0)).intValue();

        if (dur <= 0) {
            throw new GlException(4);
        }
    }

    @Override
    public final void onVideoReady() {
        stopPlayback();
        applyCurrentClip();
        player.seekInClips(getCurrentTab());
    }

    @Override
    public final void onSegmentChanged() {
        PlayerController player1 = player;
        player1.setVolume(0F);
    }

    @Override
    public final void clearSelection() {
        PlayerController player1 = player;
        float volume = ((AudioEditState) project.clips.get(0)).volume;
        PlaybackController s = player1.previewPlayer;
        if (s == null) {
            return;
        }
        s.setVolume(volume);
        player1.volume = volume;
    }

    @Override
    public final BaseFragment switchFragment(BaseFragment next, boolean resync) {
        BaseFragment current = historyStack.peekValue();
        if (current instanceof ActivatableFragment) {
            ((ActivatableFragment) current).onDeactivated();
        }
        if (next instanceof ActivatableFragment) {
            ((ActivatableFragment) next).onActivated();
        }
        if (resync) {
            TimelineFragment f = current instanceof TimelineFragment ? (TimelineFragment) current : null;
            if (f != null && player.isPrepared()) {
                if (project.hasMultipleFrames()) {
                    syncSelectedTrack(false);
                }
                f.onProgressChanged(getPlaybackPosition(), selectedIndex, this);
            }
        }
        return current;
    }

    @Override
    public final void setVolume(float speed, boolean resume) {
        PlaybackController audio = player.previewPlayer;
        if (audio != null) {
            audio.setPlaybackParams(new PlaybackSpeedPitch(Math.min(1.0F, 4.0F), speed));
        }
        ((AudioEditState) project.clips.get(0)).pitch = speed;
        if (resume && !player.isPlayingNow()) {
            pausePlayback();
        }
    }

    @Override
    public final void onFirstFrame() {
        if (project.hasMultipleFrames()) {
            syncSelectedTrack(false);
        }
    }

    @Override
    public final void showMediaPicker() {
        if (project.uris.size() != 20) {
            File dir = outputDir;
            if (dir != null) {
                String tabId = DbHelper.toStorageString(dir);
                Intent intent = new Intent(this, MediaChooserActivity.class);
                intent.putExtra("AB", 2);
                intent.putExtra("AC", 1);
                intent.putExtra("AD", tabId);
                intent.putExtra("AE", false);
                intent.putExtra("AF", true);
                LaunchTask launcher = pickerLauncher;
                launcher.launch(intent);
            }
        }
    }

    public final void updateDivideState() {
        // Runs only when no crop ratio is set and there are several frames, using the first clip's
        // aspect.
        if (project.cropRatio == 0F && project.hasMultipleFrames()) {
            MediaUtils.createAnimPair(project.getAspectAt(0), 0, this);
            updateWatermark();
        }
    }

    @Override
    public final boolean isPlaying() {
        PlayerController player1 = player;
        return player1.player != null && player1.playbackState == 2;
    }

    /**
     * Keeps the remove item in step with the clip count, inserting it after the duplicate item (id
     * 21) as setupToolbar does.
     */
    public final void updateRemoveItem() {
        TimelineFragment f = getRootFragment();
        if (f == null) return;
        boolean multipleFrames = project.hasMultipleFrames();
        if (multipleFrames) {
            ListItem item = new ListItem(22, R.string.remove, R.drawable.ic_delete_white);
            f.headerAdapter.insertAfterId(item, 21);
        } else {
            f.headerAdapter.removeItemById(22);
        }
    }

    @Override
    public final void onSelectionCleared() {
        int removeIdx = selectedIndex;
        selectedIndex = 0;
        project.removeFrame(removeIdx);
        TimelineFragment f = getRootFragment();
        if (f != null) {
            f.removeClipAt(removeIdx);
        }

        int nextIdx = removeIdx;
        if (removeIdx >= project.uris.size()) {
            nextIdx = removeIdx - 1;
        }
        int selectIdx = Math.max(0, nextIdx);
        setCurrentQuality(selectIdx);
        applyEditsToFragment();
        updateRemoveItem();
    }

    @Override
    public final void onUndo() {
        timeline.setBackgroundType(project.timeRange);
    }

    @Override
    public final boolean canUndo() {
        return project != null;
    }

    public final boolean isConvertMode() {
        return editMode == 1;
    }

    /**
     * Calls the base finishAndDisable directly and skips the change and exit dialogs in this class.
     */
    private void exitWithoutPrompt() {
        super.finishAndDisable();
    }
}
