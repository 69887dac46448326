/*
 * Shows one video uri full screen, building its whole layout in code and playing it through a
 * PlayerController that reports render state, first frame, video size and errors back to this
 * dialog. The surface starts shrunk almost to nothing and is revealed by the first rendered frame,
 * which also starts playback and sizes the seek bar from the clip length. Render state changes
 * switch the loader, the play button, keep-screen-on and the delayed hide task, with
 * controlsVisible marking whether playback was last seen running. canClose picks full mode, with
 * back handling, play button and time labels, or a muted preview. The dialog's own lifecycle
 * events go to its registry, while an observer on the activity lifecycle is removed in dismiss or
 * on detach.
 */
package app.media;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.raw.SimpleObserver;

import java.lang.ref.WeakReference;

public final class VideoPreviewDialog extends FullScreenDialog implements
        RenderEventListener,
        VideoSizeListener
{
    public final PlayerController playerController;
    public final TextView currentTimeView;
    public final TextView durationView;
    public final RangeSlider2 seekBar;
    public final LoadingView progressView;
    public final AspectRatioFrameLayout aspectFrame;
    public final Handler handler;
    public final SurfaceView surfaceView;
    public final HideControlsTask hideControlsTask;
    /**
     * Held weakly; every read checks for null before using the activity.
     */
    public final WeakReference activityRef;
    /**
     * True for full mode; false gives the muted preview set up at the end of the constructor.
     */
    public final boolean canClose;
    public final Uri uri;
    public final View playButton;
    public final androidx.lifecycle.g lifecycleRegistry;
    /**
     * Set by the first rendered frame so the reveal and seek bar setup run only once.
     */
    public boolean prepared;
    /**
     * Guards the keep-screen-on and hide task switches in onRenderStateChanged so each runs once
     * per change between playing and stopped.
     */
    public boolean controlsVisible;
    /**
     * Non-null while registered on the activity lifecycle; cleared by dismiss or detach, but only
     * when the activity can still be reached.
     */
    public SimpleObserver observer;

    public VideoPreviewDialog(
            BaseActivity activity,
            Uri uri,
            boolean showButtons)
    {
        super(activity, R.style.FillScreenDialogTheme);
        this.uri = uri;
        canClose = showButtons;
        activityRef = new WeakReference(activity);
        lifecycleRegistry = new androidx.lifecycle.g(this);
        playerController = new PlayerController(false);
        handler = new Handler(Looper.getMainLooper());
        hideControlsTask = new HideControlsTask(5, this);
        ConstraintLayout layout = new ConstraintLayout(activity);
        layout.setId(R.id.container);
        layout.setBackgroundColor(MiscUtils.withAlpha(255, -13484739));
        layout.setLayoutParams(new ConstraintParams(-1, -1));
        // Semi-transparent white, alpha 100 of 255, shared by both time labels.
        int color = Color.argb(100, 255, 255, 255);
        TextView view = new TextView(activity);
        view.setId(R.id.textView2);
        view.setTypeface(FontUtil.getIranYekanTypeface(
                activity, 3));
        view.setTextSize(9);
        view.setTextColor(color);
        // -2 is wrap content for both dimensions.
        ConstraintParams lp = new ConstraintParams(-2, -2);
        lp.startToStart = 0;
        lp.endToEnd = 0;
        lp.setMargins(0, 0, DensityUtil.dpToPxInt(8), DensityUtil.dpToPxInt(24));
        view.setLayoutParams(lp);
        TextView dynamicText0 = new TextView(activity);
        dynamicText0.setId(R.id.textView1);
        dynamicText0.setTypeface(FontUtil.getIranYekanTypeface(
                activity, 3));
        dynamicText0.setTextSize(9);
        dynamicText0.setTextColor(color);
        lp = new ConstraintParams(-2, -2);
        lp.startToStart = view.getId();
        lp.topToTop = 0;
        lp.setMargins(DensityUtil.dpToPxInt(8), 0, 0, 0);
        dynamicText0.setLayoutParams(lp);
        RangeSlider2 obj = new RangeSlider2(activity);
        obj.setId(R.id.seekBar);
        // This 0..500 range stays only if the first frame reports no positive length; otherwise
        // onRenderedFirstFrame replaces it.
        obj.setRange(0, 500);
        Paint thumbPaint = obj.thumbPaint;
        thumbPaint.setStyle(Paint.Style.FILL);
        obj.thumbSmall = true;
        RectF rectF = new RectF();
        // Width 0 lets the constraints and the horizontal weight size the bar, at a fixed 48dp
        // height.
        lp = new ConstraintParams(0, DensityUtil.dpToPxInt(48));
        lp.startToStart = dynamicText0.getId();
        lp.endToStart = dynamicText0.getId();
        lp.bottomToBottom = dynamicText0.getId();
        lp.topToBottom = view.getId();
        lp.horizontalWeight = 1;
        lp.setMargins(DensityUtil.dpToPxInt(8), 0, 0, DensityUtil.dpToPxInt(14));
        obj.setLayoutParams(lp);
        FrameLayout layout2 = new FrameLayout(activity);
        layout2.setId(R.id.vContainer);
        // Full width, and a height of 0 with vertical weight 1 so the video container takes the
        // space above the seek bar.
        lp = new ConstraintParams(-1, 0);
        lp.endToStart = 0;
        lp.bottomToTop = obj.getId();
        lp.verticalWeight = 1;
        layout2.setLayoutParams(lp);
        AspectRatioFrameLayout ratioFrame = new AspectRatioFrameLayout(activity);
        FrameLayout.LayoutParams fglp = new FrameLayout.LayoutParams(-1, -1);
        fglp.gravity = Gravity.CENTER;
        ratioFrame.setLayoutParams(fglp);
        View obj2 = new SurfaceView(activity);
        obj2.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        ratioFrame.addView(obj2);
        layout2.addView(ratioFrame);
        ImageView dynamicImage0 = new ImageView(activity);
        dynamicImage0.setId(R.id.button1);
        dynamicImage0.setBackgroundResource(R.drawable.bg_btn_video);
        dynamicImage0.setImageResource(R.drawable.ic_video_play);
        // Starts hidden; onRenderStateChanged shows it in full mode only.
        dynamicImage0.setVisibility(View.GONE);
        lp = new ConstraintParams(DensityUtil.dpToPxInt(48), DensityUtil.dpToPxInt(48));
        lp.endToEnd = 0;
        lp.topToTop = 0;
        lp.endToStart = layout2.getId();
        lp.startToStart = layout2.getId();
        dynamicImage0.setLayoutParams(lp);
        dynamicImage0.setFocusable(true);
        LoadingView view4 = new LoadingView(activity);
        view4.setId(R.id.progressView);
        LoadingRenderer loadingRenderer = new LoadingRenderer(activity);
        loadingRenderer.strokeWidth = loadingRenderer.strokeWidth;
        loadingRenderer.strokeCap = loadingRenderer.strokeCap;
        loadingRenderer.color = loadingRenderer.color;
        loadingRenderer.radius = loadingRenderer.radius;
        loadingRenderer.alpha = loadingRenderer.alpha;
        // Looping loader of 1500 ms per cycle, started before it is attached to the view.
        loadingRenderer.style = 3;
        loadingRenderer.repeatCount = -1;
        loadingRenderer.duration = 1500;
        loadingRenderer.prepare();
        loadingRenderer.start();
        view4.setLoadingRenderer(loadingRenderer);
        lp = new ConstraintParams(DensityUtil.dpToPxInt(112), -2);
        lp.endToEnd = 0;
        lp.topToTop = 0;
        lp.endToStart = layout2.getId();
        lp.startToStart = layout2.getId();
        view4.setLayoutParams(lp);
        // Children draw in the order they are added, so the video container sits underneath and
        // the loader, play button, seek bar and labels draw over it.
        layout.addView(layout2);
        layout.addView(view4);
        layout.addView(dynamicImage0);
        layout.addView(obj);
        layout.addView(dynamicText0);
        layout.addView(view);
        setContentView(layout);
        Window window = getWindow();
        // Transparent, undimmed, full size window that also draws behind the system bars.
        if (window != null)
        {
            window.getAttributes().gravity = Gravity.CENTER;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setLayout(-1, -1);
        }
        // Views are looked up again by id; the aspect frame is the container's first child and the
        // surface is that frame's first child. The later calls dereference both without checks.
        ViewGroup container = layout.findViewById(R.id.vContainer);
        View child0 = container.getChildAt(0);
        aspectFrame = child0 instanceof AspectRatioFrameLayout
                ? (AspectRatioFrameLayout) child0 : null;
        progressView = layout.findViewById(R.id.progressView);
        currentTimeView = layout.findViewById(R.id.textView1);
        durationView = layout.findViewById(R.id.textView2);
        seekBar = layout.findViewById(R.id.seekBar);
        playButton = layout.findViewById(R.id.button1);
        View surfaceChild = aspectFrame.getChildAt(0);
        surfaceView = surfaceChild instanceof SurfaceView
                ? (SurfaceView) surfaceChild : null;
        // Back handling is wired only in full mode, through the back-invoked dispatcher on API 33
        // and later and through a key listener before that.
        if (canClose)
        {
            if (Build.VERSION.SDK_INT >= 33)
            {
                Releaser releaser = new Releaser(3, this);
                BackCompat.registerBackCallback(getOnBackInvokedDispatcher(), releaser::handleOnBackPressed);
            }
            else setOnKeyListener(new DialogKeyListener(1, this));
        }
        playerController.listener = this;
        playerController.videoSizeListener = this;
        // The surface is rebound only when it differs, and it is pushed to the player only if one
        // already exists.
        if (!EqualityUtil.areEqual(playerController.surfaceView, surfaceView))
        {
            playerController.surfaceView = surfaceView;
            PlaybackController pc = playerController.player;
            if (pc != null) pc.setSurface(surfaceView);
        }
        RangeSlider2 seekBar = this.seekBar;
        View surfaceView = this.surfaceView;
        playerController.setClip(uri, -1, -1);
        // Keep the surface tiny until the first frame is rendered
        surfaceView.setScaleX(0.01F);
        surfaceView.setScaleY(0.01F);
        // Preview mode: muted, without time labels or seek bar, and with the video container held
        // to at least 350dp square. The cast assumes the container still has
        // ConstraintParams.
        if (!canClose)
        {
            PlaybackController pc = playerController.player;
            pc.init();
            // Switch the player to mode 2 and notify its listeners
            if (pc.state != 2)
            {
                pc.state = 2;
                PlayerHolder playerHolder = pc.engine;
                Messenger messenger = playerHolder.messenger;
                messenger.getClass();
                PlayerMessage playerMessage = Messenger.obtain();
                // Message 11 carries the new mode, 2, as its first argument.
                playerMessage.message = messenger.handler.obtainMessage(11, 2, 0);
                playerMessage.send();
                PlayerCommand pcx = new PlayerCommand(2, 2);
                CommandQueue queue = pc.commands;
                // Event 8 is queued first and dispatched only after the available commands are
                // refreshed, so listeners see the updated commands.
                queue.post(8, pcx);
                pc.updateAvailableCommands();
                queue.dispatch();
            }
            layout.setBackgroundColor(DensityUtil.withAlphaInt(-15064799, 150));
            seekBar.setVisibility(View.INVISIBLE);
            playerController.setVolume(0);
            currentTimeView.setVisibility(View.GONE);
            durationView.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            ConstraintParams params = layoutParams instanceof ConstraintParams
                    ? (ConstraintParams) layoutParams : null;
            params.matchConstraintMinWidth = DensityUtil.dpToPxInt(350);
            params.matchConstraintMinHeight = DensityUtil.dpToPxInt(350);
        }
        // The reference is kept so that dismiss or onDetachedFromWindow can unregister the
        // observer from the activity lifecycle.
        SimpleObserver observer = new SimpleObserver(new ActionHandler(27, this));
        activity.getLifecycle().addObserver(observer);
        this.observer = observer;
    }

    @Override
    public void dismiss()
    {
        SimpleObserver observer = this.observer;
        if (observer != null)
        {
            // If the activity is already gone, the observer stays set and onDetachedFromWindow
            // tries again.
            BaseActivity activity = (BaseActivity) activityRef.get();
            if (activity != null)
            {
                playerController.setKeepScreenOn(activity, false);
                activity.getLifecycle().removeObserver(observer);
                this.observer = null;
            }
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Mirrors the dialog's create event into its own registry, the one getLifecycle returns.
        lifecycleRegistry.D(LifecycleEvent.ON_CREATE);
    }

    @Override
    public void onDetachedFromWindow()
    {
        // The pending hide is cancelled, and the listeners are cleared before release, so release
        // does not call back into this dialog through them.
        handler.removeCallbacks(hideControlsTask);
        PlayerController controller = playerController;
        controller.videoSizeListener = null;
        controller.listener = null;
        controller.release(true);
        SimpleObserver observer = this.observer;
        if (observer != null)
        {
            BaseActivity activity = (BaseActivity) activityRef.get();
            if (activity != null)
            {
                controller.setKeepScreenOn(activity, false);
                activity.getLifecycle().removeObserver(observer);
                this.observer = null;
            }
        }
        // Reset so the next start of playback is seen as a change again.
        controlsVisible = false;
        lifecycleRegistry.D(LifecycleEvent.ON_DESTROY);
        super.onDetachedFromWindow();
    }

    @Override
    public void onRenderedFirstFrame()
    {
        // The first frame reveals the surface shrunk in the constructor, starts playback and
        // attaches the tap handler.
        if (!prepared)
        {
            prepared = true;
            View surfaceView = this.surfaceView;
            surfaceView.setScaleX(1.0F);
            surfaceView.setScaleY(1.0F);
            PlayerController controller = playerController;
            controller.play();
            surfaceView.setOnClickListener(new ClickDispatcher(21, this));
            // getPosition is treated here as the clip length. It fills the duration label and
            // sizes the seek bar at one step per 10 ms; for example, 65000 ms gives a range of
            // 0..6500.
            long time = controller.getPosition();
            String timeStr = ObjectsUtil.formatTime(time);
            durationView.setText(timeStr);
            RangeSlider2 seekBar = this.seekBar;
            if (time > 0) seekBar.setRange(0, (int) time / 10);
            seekBar.setProgressListener(new VolumeScaler(this, time));
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height)
    {
        // Float division, so 1920 by 1080 gives about 1.78 rather than the integer 1.
        aspectFrame.setAspectRatio((float) width / height);
    }

    @Override
    public androidx.lifecycle.g getLifecycle()
    {
        return lifecycleRegistry;
    }

    @Override
    public void onRenderStateChanged(int state, boolean playWhenReady)
    {
        View progressView = this.progressView;
        View playButton = this.playButton;
        // State 2 shows the loader and hides the play button.
        if (state == 2)
        {
            progressView.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
        }
        else
        {
            progressView.setVisibility(View.GONE);
            boolean canClose = this.canClose;
            // The play button appears only in full mode, and only once the state is no longer 2.
            if (canClose) playButton.setVisibility(View.VISIBLE);
            PlayerController controller = playerController;
            // On the change to playing, with state not 4: hide the play button, schedule the hide
            // task 12 ms later and keep the screen on. Later playing calls only keep the button
            // hidden.
            if (controller.isPlayingNow() && state != 4)
            {
                if (!controlsVisible)
                {
                    controlsVisible = true;
                    if (canClose)
                    {
                        playButton.setVisibility(View.GONE);
                        handler.postDelayed(hideControlsTask, 12);
                    }
                    BaseActivity activity = (BaseActivity) activityRef.get();
                    if (activity != null) controller.setKeepScreenOn(activity, true);
                }
                else if (canClose) playButton.setVisibility(View.GONE);
            }
            else if (controlsVisible)
            {
                controlsVisible = false;
                if (canClose)
                {
                    playButton.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(hideControlsTask);
                }
                BaseActivity activity = (BaseActivity) activityRef.get();
                if (activity != null) controller.setKeepScreenOn(activity, false);
            }
            // State 4 pauses and seeks back to 0 so the clip can play again from the start.
            if (state == 4)
            {
                controller.pauseAndClearRequest();
                controller.seekTo(0L, 0L);
            }
            // State 3 with playback not requested refreshes the time label and the seek bar at
            // once in full mode, without reposting the hide task.
            if (state == 3 && !playWhenReady)
            {
                boolean canClose2 = this.canClose;
                if (canClose2) updateProgress(true);
            }
        }
    }

    public final void updateProgress(boolean bl)
    {
        // With bl false, the hide task is posted again 12 ms later while controls are marked
        // visible; with bl true, only the time label and the seek bar are refreshed.
        if (!bl && controlsVisible) handler.postDelayed(hideControlsTask, 12);
        PlayerController playerController = this.playerController;
        // getTotalPosition serves as the current time here and getPosition as the length, matching
        // onRenderedFirstFrame.
        long currentPosition = playerController.getTotalPosition();
        String timeStr = ObjectsUtil.formatTime(currentPosition);
        currentTimeView.setText(timeStr);
        long duration = playerController.getPosition();
        RangeSlider2 seekBarView = this.seekBar;
        // Current time over length, scaled to the slider maximum; for example, 30000 of 60000 ms
        // on a 0..6000 slider gives 3000. A length of 0 makes the float division give NaN or
        // infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
        int progress = (int) (((float) currentPosition / duration) * ((float) seekBarView.getMaxValue()));
        seekBarView.setProgressInternal(progress, false);
    }

    @Override
    public void onRenderError(RenderError error)
    {
        // Only in full mode does an error close the dialog and hand the uri to
        // ExportHelper.openMediaWith, and only when the activity can still be reached. The
        // activity is read before dismiss runs.
        if (error instanceof RenderError && canClose)
        {
            BaseActivity weakReference = (BaseActivity) activityRef.get();
            dismiss();
            if (weakReference != null) ExportHelper.openMediaWith(weakReference, uri, 0);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Forwards the start event into this dialog's own registry.
        lifecycleRegistry.D(LifecycleEvent.ON_START);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Forwards the stop event into this dialog's own registry.
        lifecycleRegistry.D(LifecycleEvent.ON_STOP);
    }

    @Override
    public void onFirstFrame()
    {
    }
}
