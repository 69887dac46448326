/*
 * Bottom-anchored dialog that plays a media item in a SurfaceView and lets the user pick a start
 * and end with a VideoTrimView, writing the chosen fractions into trimState. The constructor
 * builds the layout in code, makes itself the player's and trim view's listener, registers a
 * lifecycle observer on the activity and launches TrimOverlayInitializer on uiScope. Playback
 * callbacks keep the position inside the selected range, rewinding to the left handle when it
 * passes the right one or when playback reaches state 4. LoadMediaInfoCoroutine fills durationMs
 * and stepSize once media info is read, and onDetachedFromWindow cancels jobs and releases the
 * player, views and observer.
 */
package app.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.MediaChooserActivity;
import com.talribex.videoeditor.raw.SimpleObserver;

import kotlin.jvm.internal.Intrinsics;
import app.media.AspectRatioFrameLayout;
import V.gju;
import V.gkF;
import V.qCt;
import V.qFF;

public final class TrimDialog extends Dialog implements RenderEventListener, VideoSizeListener, PlaybackCallback, FloatCallback {
    public final LoadingView progressView;
    public final VideoTrimView trimView;
    public final TextView startTimeView;
    public final TextView endTimeView;
    public final TextView durationView;
    public final TextView currentTimeView;
    public final View backButton;
    public final View forwardButton;
    public final View nextButton;
    public final View rewindButton;
    public final AspectRatioFrameLayout videoContainer;
    public final SurfaceView surfaceView;
    public final PlayerController player;
    public final MediaItem2 trimState;
    public final MatrixHelper presenter;
    public final DefaultSource coroutineScope;
    public final gkF uiScope;
    public gju pendingJob;
    /**
     * -1 means no step is known yet, and seekTrim ignores button presses until
     * LoadMediaInfoCoroutine writes a real value.
     */
    public volatile float stepSize;
    public final SimpleObserver observer;
    /**
     * Starts at 100000000 ms and is replaced by LoadMediaInfoCoroutine; the handle-to-milliseconds
     * conversions in updateCurrentTime, updateTimeLabels and onRenderStateChanged multiply by it.
     */
    public volatile int durationMs;

    public TrimDialog(MediaChooserActivity activity, MediaItem2 trimState) {
        super(activity);
        this.trimState = trimState;
        this.player = new PlayerController(false);
        this.coroutineScope = new DefaultSource();
        CoroutineParams coroutineParams = activity.delegate;
        // Built from coroutineScope and the activity's delegate; uiScope is derived from it, and
        // trimView receives it too.
        CoroutineParams actual = AppLanguage.withJob(this.coroutineScope, coroutineParams);
        this.uiScope = AdsUtils.wrapWithDefault(actual);
        this.stepSize = -1.0F;
        this.durationMs = 100000000;
        final Context context = getContext();
        ConstraintLayout root = qCt.p(DensityUtil.dpToPxInt(16), context, true);
        root.setBackgroundColor(ActivityWaitKt.getBackgroundColor());
        View anchor = root.findViewById(R.id.view2);

        RippleFrameAlt container = new RippleFrameAlt(context, 2);
        container.setId(R.id.vContainer);
        ConstraintParams containerParams = new ConstraintParams(-1, -2);
        // The video container sits directly above view2 with a 16 dp gap.
        containerParams.bottomToTop = anchor.getId();
        containerParams.setMargins(0, 0, 0, DensityUtil.dpToPxInt(16));
        container.setLayoutParams(containerParams);

        AspectRatioFrameLayout aspectFrame = new AspectRatioFrameLayout(context);
        FrameLayout.LayoutParams aspectParams = new FrameLayout.LayoutParams(-1, -1);
        // 17 is Gravity.CENTER, so the aspect frame is centred in the container.
        aspectParams.gravity = 17;
        aspectFrame.setLayoutParams(aspectParams);
        View videoSurface = new SurfaceView(context);
        videoSurface.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        aspectFrame.addView(videoSurface);
        container.addView(aspectFrame);

        LoadingView progress = new LoadingView(context);
        progress.setId(R.id.progressView);
        LoadingRenderer renderer = new LoadingRenderer(context);
        renderer.strokeWidth = renderer.strokeWidth;
        renderer.strokeGap = renderer.strokeGap;
        renderer.ringColor = renderer.ringColor;
        renderer.ringAlpha = renderer.ringAlpha;
        renderer.ringStyle = renderer.ringStyle;
        renderer.ringCount = 3;
        renderer.ringRotation = -1;
        renderer.animationDuration = 1500;
        renderer.start();
        renderer.setup();
        progress.setLoadingRenderer(renderer);
        ConstraintParams progressParams = new ConstraintParams(DensityUtil.dpToPxInt(112), -2);
        progressParams.startToStart = 0;
        progressParams.endToEnd = 0;
        progressParams.topToTop = container.getId();
        progressParams.bottomToBottom = container.getId();
        progress.setLayoutParams(progressParams);

        root.addView(container);
        root.addView(progress);
        setContentView(root);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wp = window.getAttributes();
            // 80 is Gravity.BOTTOM; with a transparent background, the dim flag (2) cleared and
            // full width, the dialog appears as a bottom sheet over an undimmed activity.
            wp.gravity = 80;
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.clearFlags(2);
            window.setLayout(-1, -2);
        }
        // Dialog.findViewById searches the content view, so this lookup must stay after
        // setContentView.
        this.trimView = this.findViewById(R.id.vtpView);
        this.presenter = new MatrixHelper(this.trimView, this);
        ViewGroup container2 = root.findViewById(R.id.vContainer);
        View videoChild = container2.getChildAt(0);
        AspectRatioFrameLayout vc = videoChild instanceof AspectRatioFrameLayout ? (AspectRatioFrameLayout) videoChild : null;
        this.videoContainer = vc;
        this.startTimeView = root.findViewById(R.id.tvStart);
        this.endTimeView = root.findViewById(R.id.tvEnd);
        this.rewindButton = root.findViewById(R.id.ivBackward);
        this.backButton = root.findViewById(R.id.ivBack);
        this.forwardButton = root.findViewById(R.id.ivForward);
        this.nextButton = root.findViewById(R.id.ivNext);
        this.durationView = root.findViewById(R.id.textView1);
        this.currentTimeView = root.findViewById(R.id.textView2);
        this.progressView = root.findViewById(R.id.progressView);
        // Relies on the container's first child being the AspectRatioFrameLayout added above, with the SurfaceView as
        // its first child.
        View surfaceChild = this.videoContainer.getChildAt(0);
        this.surfaceView = surfaceChild instanceof SurfaceView ? (SurfaceView) surfaceChild : null;
        this.trimView.setCoroutineParams(actual);
        this.trimView.setListener(this);
        this.player.listener = this;
        this.player.videoSizeListener = this;
        // Hand the surface to the player when it changed
        PlayerController controller = this.player;
        // Reassigns and pushes the surface only when it differs from the one the controller
        // already holds; if the inner player is null, only the field is stored.
        if (!Intrinsics.areEqual(controller.surfaceView, this.surfaceView)) {
            controller.surfaceView = this.surfaceView;
            PlaybackController pc = controller.player;
            if (pc != null) {
                pc.setSurface(this.surfaceView);
            }
        }
        // The observer is added to the activity's lifecycle here and removed in
        // onDetachedFromWindow.
        this.observer = new SimpleObserver(new ActionHandler(26, this));
        activity.getLifecycle().addObserver(this.observer);
        ObjectsUtil.launch(this.uiScope, null, new TrimOverlayInitializer(this, null), 3);
    }

    @Override
    public final void onClick(View v) {
        // Forward and back move the right and left handles down by one step; next and rewind move
        // them up.
        if (v.equals(this.forwardButton)) {
            this.seekTrim(false, false);
        } else if (v.equals(this.backButton)) {
            this.seekTrim(true, false);
        } else if (v.equals(this.nextButton)) {
            this.seekTrim(false, true);
        } else if (v.equals(this.rewindButton)) {
            this.seekTrim(true, true);
        }
    }

    public final void seekTrim(boolean isLeft, boolean isIncrement) {
        if (this.stepSize == -1.0F) return;
        this.player.pausePlayers();
        // Example: stepSize 0.004 with the left handle at 0.25 and isIncrement true sets it to
        // 0.254; this method does no clamping itself.
        if (isLeft) {
            float current = this.trimView.getLeftProgress();
            this.trimView.setLeftProgress(isIncrement ? current + this.stepSize : current - this.stepSize);
        } else {
            float current = this.trimView.getRightProgress();
            this.trimView.setRightProgress(isIncrement ? current + this.stepSize : current - this.stepSize, true);
        }
    }

    public final void updateCurrentTime() {
        PlayerController controller = this.player;
        long totalPos = controller.getTotalPosition();
        this.currentTimeView.setText(ObjectsUtil.formatTime(totalPos));
        // Example: position 6000 ms with durationMs 10000 gives 0.6; with the right handle at 0.5
        // playback pauses and seeks back to the left handle, e.g. 0.2 × 10000 = 2000 ms.
        float currentProgress = (float) totalPos / (float) this.durationMs;
        if (currentProgress >= this.trimView.getRightProgress()) {
            this.player.pausePlayers();
            controller = this.player;
            long targetMs = (long) (this.trimView.getLeftProgress() * this.durationMs);
            controller.seekTo(targetMs, targetMs);
        } else {
            VideoTrimView tv = this.trimView;
            // While draggingProgress is set, the view's playhead is left alone so the drag is not
            // overwritten.
            if (tv.draggingProgress) return;
            tv.setProgress(tv.toRangeFraction(currentProgress));
        }
    }

    /**
     * Converts both handle fractions to ms: left 0.2 and right 0.7 with durationMs 10000 show
     * 2000, 7000 and a length of 5000.
     */
    public final void updateTimeLabels() {
        long leftMs = (long) (this.trimView.getLeftProgress() * this.durationMs);
        this.startTimeView.setText(ObjectsUtil.formatDuration(leftMs));
        long rightMs = (long) (this.trimView.getRightProgress() * this.durationMs);
        this.endTimeView.setText(ObjectsUtil.formatDuration(rightMs));
        this.durationView.setText(ObjectsUtil.formatDuration(rightMs - leftMs));
    }

    @Override
    public final void onFirstFrame() { }

    @Override
    public final void onVideoSizeChanged(int width, int height) {
        // Width over height as a float, e.g. 1920 × 1080 gives about 1.778.
        this.videoContainer.setAspectRatio((float) width / (float) height);
    }

    @Override
    public final void onProgressStart(float fraction) {
        PlayerController controller = this.player;
        if (controller.isPlayingNow()) controller.pausePlayers();
        // The seek target is getPosition() scaled by fraction, e.g. 8000 × 0.25 = 2000, and both
        // handle fractions are copied into trimState so it follows each handle move.
        long target = (long) (controller.getPosition() * fraction);
        controller.seekTo(target, target);
        VideoTrimView tv = this.trimView;
        tv.setProgress(0.0F);
        this.trimState.startFraction = tv.getLeftProgress();
        this.trimState.endFraction = tv.getRightProgress();
        this.updateTimeLabels();
    }

    /**
     * Same body as onProgressStart.
     */
    @Override
    public final void onProgressChange(float fraction) {
        PlayerController controller = this.player;
        if (controller.isPlayingNow()) controller.pausePlayers();
        long target = (long) (controller.getPosition() * fraction);
        controller.seekTo(target, target);
        VideoTrimView tv = this.trimView;
        tv.setProgress(0.0F);
        this.trimState.startFraction = tv.getLeftProgress();
        this.trimState.endFraction = tv.getRightProgress();
        this.updateTimeLabels();
    }

    @Override
    public final void onRenderedFirstFrame() {
        this.updateTimeLabels();
    }

    @Override
    public final void onRenderStateChanged(int playbackState, boolean playWhenReady) {
        // State 2 shows the loading view; any other state hides it, then matches the resume job
        // and keep-screen-on to whether the player is playing.
        if (playbackState == 2) {
            this.progressView.setVisibility(View.VISIBLE);
        } else {
            this.progressView.setVisibility(View.GONE);
            // While playing in a state other than 4, with no pendingJob or one whose g() is false,
            // ResumeCoroutine is launched and the owner's screen is kept on.
            if (this.player.isPlayingNow() && playbackState != 4) {
                qFF pending = this.pendingJob;
                if (pending == null || !pending.g()) {
                    ObjectsUtil.launch(this.uiScope, null, new ResumeCoroutine(this, null), 3);
                    Activity owner = this.getOwnerActivity();
                    if (owner != null) this.player.setKeepScreenOn(owner, true);
                }
            } else {
                // Otherwise an existing pendingJob whose g() is true is cancelled and cleared, and
                // keep-screen-on is released.
                qFF pending = this.pendingJob;
                if (pending != null && pending.g()) {
                    if (this.pendingJob != null) {
                        MediaUtils.cancelJob(this.pendingJob);
                        this.pendingJob = null;
                    }
                    Activity owner = this.getOwnerActivity();
                    if (owner != null) this.player.setKeepScreenOn(owner, false);
                }
            }
        }
        // State 4 pauses and returns the playhead to the left handle, e.g. 0.2 × 10000 = 2000 ms.
        if (playbackState == 4) {
            long target = (long) (this.trimView.getLeftProgress() * this.durationMs);
            this.player.pauseAndClearRequest();
            this.player.seekTo(target, target);
        }
        // State 3 without playWhenReady refreshes the current-time label and the range check once.
        if (playbackState == 3 && !playWhenReady) {
            this.updateCurrentTime();
        }
    }

    @Override
    public final void onRenderError(RenderError error) { }

    @Override
    public final void onProgressEnd(float fraction) {
        PlayerController controller = this.player;
        // Ignored until the player is prepared; it then pauses and seeks like onProgressStart,
        // without touching trimState or the labels.
        if (!controller.isPrepared()) return;
        controller.pausePlayers();
        long target = (long) (controller.getPosition() * fraction);
        controller.seekTo(target, target);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Jobs are cancelled first, then the views are released and the player's listeners cleared
        // before release(true), so the released player has no path back into this dialog through
        // them.
        MediaUtils.cancelJob(this.coroutineScope);
        this.trimView.release();
        this.presenter.release();
        PlayerController controller = this.player;
        controller.videoSizeListener = null;
        controller.listener = null;
        controller.release(true);
        BaseActivity activity = null;
        Activity ctx = this.getOwnerActivity();
        if (ctx instanceof BaseActivity) {
            activity = (BaseActivity) ctx;
        }
        // Keep-screen-on and the lifecycle observer are undone only when the owner activity is a
        // BaseActivity.
        if (activity != null) {
            controller.setKeepScreenOn(activity, false);
            activity.getLifecycle().removeObserver(this.observer);
        }
        super.onDetachedFromWindow();
    }
}
