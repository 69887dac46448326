/*
 * Fragment for trimming the time range of the editor's selected overlay on a VideoTrimView, where
 * handle positions are fractions of the timeline's frame duration. Drags, nudge buttons and seeks
 * write the handles back to the overlay's startPos and endPos through applyRangeToState, which
 * also refreshes the time labels. onSeekRequested mirrors playback onto the trim view. While the
 * play button is activated, the right handle follows playback. When the activity is paused and the
 * playhead passes the right handle, playback jumps back to the left handle. togglePlay sets
 * skipNextSeek and lastSeekTime, and the next onProgressChange and onSeekRequested read them.
 */
package app.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.SlideActivity;
import com.talribex.videoeditor.activity.TrimActivity;

import java.util.ArrayList;

public final class SlideController extends BaseFragment implements PlaybackCallback, FloatCallback, TrimGestureCallback {

    public final CoroutineScopeHolder scope = new CoroutineScopeHolder();
    public TextView moveButton;
    public VideoTrimView timeline;
    public TextView startTime;
    public TextView endTime;
    public View backwardButton;
    public View backButton;
    public View forwardButton;
    public View nextButton;
    public BaseView playButton;
    public MatrixHelper touchController;
    /**
     * Smallest handle step as a fraction of total duration. -1 means it has not been computed yet.
     * Each nudge moves a handle by this step, and the trim view keeps the handles at least twice
     * this apart.
     */
    public float minGap = -1;
    /**
     * Set by togglePlay when it stops playback, so that the next onProgressChange skips its own
     * seek.
     */
    public boolean skipNextSeek;
    /**
     * Uptime in ms when togglePlay last stopped playback. onSeekRequested only jumps back to the
     * left handle once 60 ms have passed since then.
     */
    public long lastSeekTime;

    @Override
    public final void onDestroyView() {
        BitReader.notifyListener(scope);
        touchController.dispose();
        timeline.release();
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        moveButton = view.findViewById(R.id.tvMove);
        ConstraintLayout container = view.findViewById(R.id.container);
        startTime = view.findViewById(R.id.tvStart);
        endTime = view.findViewById(R.id.tvEnd);
        backwardButton = view.findViewById(R.id.ivBackward);
        backButton = view.findViewById(R.id.ivBack);
        forwardButton = view.findViewById(R.id.ivForward);
        nextButton = view.findViewById(R.id.ivNext);
        playButton = view.findViewById(R.id.button3);
        VideoTrimView vtpView = view.findViewById(R.id.vtpView);
        VideoEditorActivity activity = getEditor();
        CoroutineParams params = activity.getKey();
        vtpView.setCoroutineParams(Clock.scopeOf(scope, params));
        timeline = vtpView;
        touchController = new MatrixHelper(vtpView, this);
        vtpView.setListener(this);
        long totalDuration = activity.getTimeline().getFrameDuration();
        float seekPos = activity.getPlaybackPosition();

        timeline.setRange(activity.getSelectedItem().startPos, activity.getSelectedItem().endPos,
                activity.getTimeline().getRangeInfo());

        // A playhead outside the range, or exactly on a handle, is moved to the left handle. For
        // example, 10000 ms with left 0.2 seeks to 2000 and sets progress 0. Otherwise the
        // absolute fraction is converted to a position inside the range.
        if (seekPos <= timeline.getLeftProgress() || seekPos >= timeline.getRightProgress()) {
            activity.seekTo((int) ((float) totalDuration * timeline.getLeftProgress()));
            timeline.setProgress(0);
        } else {
            timeline.setProgress(timeline.toRangeFraction(seekPos));
        }

        // Trim editing draws frames from the project's video. Slide editing draws them from the
        // slide timeline's clip list.
        if (activity instanceof TrimActivity) {
            timeline.setVideoPath(((TrimActivity) activity).project);
        } else if (activity instanceof SlideActivity) {
            timeline.setFrameSources(((SlideActivity) activity).timeline.clips2,
                    com.bumptech.glide.g.t(this));
        }

        updateTimeLabels(activity);
        // Computed only while still -1, so a recreated view on the same fragment keeps the earlier
        // value. It is 1.2 times one frame's interval over the total duration.
        if (minGap == -1) {
            minGap = activity.getTimeline().getFrameInterval() / totalDuration * 1.2F;
        }
        timeline.setMinProgressDiff(2 * minGap);
        Overlay currentOverlay = activity.getSelectedItem();
        final IntRef index = new IntRef();
        index.value = -1;

        if (currentOverlay instanceof ShadowStyle) {
            Timeline2 timelineData = activity.getTimeline();
            // Keeps only ShadowStyle overlays, in timeline order, so the index below counts within
            // that subset. Example: for overlays [X, B, Y, C] where only B and C are ShadowStyle
            // and C is selected, items is [B, C] and index is 1 - 1 = 0, which is B.
            ArrayList items = new ArrayList();
            ArrayList overlays = timelineData.overlays;
            int count = overlays.size();
            for (int i = 0; i < count; i++) {
                Overlay overlay = (Overlay) overlays.get(i);
                if (overlay instanceof ShadowStyle) {
                    items.add(overlay);
                }
            }
            // This is the ShadowStyle overlay just before the current one, counting only
            // ShadowStyle. If the current one is first, this gives -1, and if it is absent, -2.
            // The move button is kept only when that previous overlay exists and its end (endPos)
            // is not 1.
            index.value = items.indexOf(currentOverlay) - 1;
            if (index.value >= 0 && ((ShadowStyle) items.get(index.value)).endPos != 1) {
                // The handler receives the same IntRef, so it sees the index chosen here.
                moveButton.setOnClickListener(new ClickHandler(this, items, index, 1));
            } else {
                index.value = -1;
            }
        }
        // Any overlay that is not a ShadowStyle leaves index at -1, so the button is hidden for it
        // too.
        if (index.value == -1) {
            moveButton.setVisibility(View.GONE);
        }

        // Touches on all four nudge buttons go to the MatrixHelper built around the trim view.
        // Play button clicks are routed back to this fragment.
        forwardButton.setOnTouchListener(new TouchDispatcher(3, touchController));
        nextButton.setOnTouchListener(new TouchDispatcher(3, touchController));
        backButton.setOnTouchListener(new TouchDispatcher(3, touchController));
        backwardButton.setOnTouchListener(new TouchDispatcher(3, touchController));
        playButton.setOnClickListener(new ClickDispatcher(10, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        // createTrimLayout supplies the base layout. The child at index 8 is treated below as the
        // VideoTrimView, and the move and play buttons are appended after it.
        ViewGroup layout = FloatMath.createTrimLayout(DensityUtil.dpToPxInt(26), context, false);

        TextView moveButton = Preconditions.createTextView(context);
        moveButton.setId(R.id.tvMove);
        moveButton.setText(R.string.after_previous_text);
        // -2 is wrap-content on both axes, and 0 as a constraint target is ConstraintLayout's
        // parent id.
        ConstraintParams params = new ConstraintParams(-2, -2);
        params.rightToLeft = 0;
        params.topToTop = 0;
        int padding = DensityUtil.dpToPxInt(8);
        params.setMargins(0, 0, DensityUtil.dpToPxInt(8), padding);
        moveButton.setLayoutParams(params);

        View titleRow = layout.getChildAt(8);
        View titleText = (titleRow instanceof VideoTrimView) ? (VideoTrimView) titleRow : null;
        ViewGroup.LayoutParams lp = titleText.getLayoutParams();
        ConstraintParams layoutParams = (lp instanceof ConstraintParams)
                ? (ConstraintParams) lp : null;
        layoutParams.rightToLeft = 0;
        layoutParams.leftToLeft = 0;
        layoutParams.bottomMargin = 0;
        titleText.setLayoutParams(layoutParams);

        // A 42 dp round button with 15 dp padding that starts with the start icon. togglePlay
        // later swaps its icon and tint.
        BaseView playButton = new BaseView(context);
        playButton.setId(R.id.button3);
        playButton.setBackgroundResource(R.drawable.bg_btn_circle_grey);
        playButton.setImageResource(R.drawable.ic_text_bound_start);
        playButton.setImageTintList(ColorStateList.valueOf(-657931));
        padding = DensityUtil.dpToPxInt(15);
        playButton.setPadding(padding, padding, padding, padding);
        ConstraintParams playParams = new ConstraintParams(DensityUtil.dpToPxInt(42),
                DensityUtil.dpToPxInt(42));
        playParams.rightToLeft = 0;
        playParams.bottomToBottom = 0;
        playParams.topToTop = 0;
        playButton.setLayoutParams(playParams);

        layout.addView(moveButton);
        layout.addView(playButton);
        return layout;
    }

    @Override
    public final void onClick(View view) {
        if (view.equals(forwardButton)) {
            // Forward and next move the right handle down and up. Back and backward move the left
            // handle down and up.
            nudgeHandle(false, false);
        } else if (view.equals(backButton)) {
            nudgeHandle(true, false);
        } else if (view.equals(nextButton)) {
            nudgeHandle(false, true);
        } else if (view.equals(backwardButton)) {
            nudgeHandle(true, true);
        }
    }

    @Override
    public final void onProgressEnd(float progress) {
        // Any handle drag first ends follow mode, meaning the activated play button.
        stopPlaybackIfActive();
        VideoEditorActivity activity = getEditor();
        if (activity == null) {
            return;
        }
        // Fraction to milliseconds: 0.5 of an 8000 ms duration seeks to 4000.
        activity.seekTo((int) ((float) (activity.getTimeline().getFrameDuration()) * progress));
    }

    @Override
    public final boolean onTap(VideoEditorActivity activity) {
        return false;
    }

    @Override
    public final void onProgressStart(float progress) {
        // Unlike onProgressChange, this always seeks, resets the trim view's progress to 0 and
        // writes the range back.
        stopPlaybackIfActive();
        VideoEditorActivity activity = getEditor();
        activity.seekTo((int) ((float) (activity.getTimeline().getFrameDuration()) * progress));
        timeline.setProgress(0);
        applyRangeToState(activity);
    }

    @Override
    public final void onProgressChange(float progress) {
        stopPlaybackIfActive();
        VideoEditorActivity activity = getEditor();
        // Consumes the flag set by togglePlay, so the first change after stopping does not seek
        // again.
        if (skipNextSeek) {
            skipNextSeek = false;
        } else {
            activity.seekTo((int) ((float) (activity.getTimeline().getFrameDuration()) * progress));
        }
        applyRangeToState(activity);
    }

    @Override
    public final boolean onSeekRequested(VideoEditorActivity activity, int msec, int end, boolean isFromUser) {
        // Uses end rather than msec. For example, end 3000 of 10000 ms gives t = 0.3.
        float t = (float) end / (float) (activity.getTimeline().getFrameDuration());
        // While the user is dragging the playhead, seeks are not mirrored onto the trim view.
        if(!timeline.draggingProgress){
            long clipDiff;
            timeline.setProgress(timeline.toRangeFraction(t));
            if (playButton.isActivated()) {
                // Follow mode: the right handle tracks playback. Near the end it snaps to 1 and
                // togglePlay(true) stops playback; with minGap 0.01 this happens once t exceeds
                // 0.97.
                if (t > 1 - 3 * minGap) {
                    timeline.setRightProgress(1, false);
                    togglePlay(true);
                } else {
                    timeline.setRightProgress(t, false);
                }
                return false;
            } else if (SystemClock.uptimeMillis() > lastSeekTime + 60
                    && t >= timeline.getRightProgress() && activity.isPaused &&
                    (clipDiff = (long) ((float) activity.getTimeline().getFrameDuration() * timeline.getLeftProgress())) >= 0) {
                // Jump back to the left handle once playback passes the right handle.
                activity.seekTo((int) clipDiff);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onDragFinished(VideoEditorActivity activity) {
        // Seeks to the left handle, or to 0 when the trim view has not been set yet.
        int x = timeline != null ? (int) ((float) activity.getTimeline().getFrameDuration() * timeline.getLeftProgress()) : 0;
        activity.seekTo(x);
    }

    public final void applyRangeToState(VideoEditorActivity activity) {
        Overlay overlay = activity.getSelectedItem();
        // Widens the stored range by the frame spacing. For example, left 0.3, right 0.6 and
        // spacing 0.01 give startPos 0.29 and endPos 0.61. Only startPos is clamped in this
        // method.
        float count = activity.getTimeline().getFrameSpacing();
        overlay.startPos = Math.max(0, timeline.getLeftProgress() - count);
        overlay.setEndPos(timeline.getRightProgress() + count);
        updateTimeLabels(activity);
    }

    public final void stopPlaybackIfActive() {
        if (playButton.isActivated()) {
            togglePlay(false);
        }
    }

    public final void togglePlay(boolean controlPlayback) {
        // With controlPlayback, stopping also stops the activity, arms skipNextSeek and
        // lastSeekTime, and seeks to the left handle if the right handle is at 1. Without it, only
        // the button changes. Starting always activates the button and, with controlPlayback,
        // shows loading when the activity is not paused.
        boolean wasPlaying = playButton.isActivated();
        if (wasPlaying) {
            if (controlPlayback) {
                skipNextSeek = true;
                VideoEditorActivity activity = getEditor();
                activity.stopPlayback();
                playButton.setActivated(false);
                lastSeekTime = SystemClock.uptimeMillis();
                timeline.setRightProgress(timeline.getRightProgress(), true);
                if (timeline.getRightProgress() == 1) {
                    onDragFinished(activity);
                }
            } else {
                playButton.setActivated(false);
            }
            playButton.setImageResource(R.drawable.ic_text_bound_start);
            playButton.setSupportImageTintList(ColorStateList.valueOf(-657931));
        } else {
            playButton.setActivated(true);
            playButton.setImageResource(R.drawable.ic_text_bound_stop);
            playButton.setSupportImageTintList(ColorStateList.valueOf(-769226));
            if (controlPlayback) {
                VideoEditorActivity activity = getEditor();
                if (!activity.isPaused) {
                    activity.showLoading();
                }
            }
        }
    }

    public final void updateTimeLabels(VideoEditorActivity activity) {
        // Labels show absolute times: startPos 0.25 of a 20000 ms duration formats 5000.
        long totalDuration = activity.getTimeline().getFrameDuration();
        float s = activity.getSelectedItem().startPos;
        final float d = (float) totalDuration;
        long l = (long) (s * d);
        startTime.setText(ObjectsUtil.formatTime(l));
        long l2 = (long) (activity.getSelectedItem().endPos * d);
        endTime.setText(ObjectsUtil.formatTime(l2));
    }

    public final void nudgeHandle(boolean leftHandle, boolean forward) {
        VideoEditorActivity activity = getEditor();
        // Calls activity.stopPlayback directly rather than togglePlay, so the button state is left
        // as it is. The chosen handle then moves by one minGap; for example, left 0.40 with minGap
        // 0.005 moving forward becomes 0.405.
        activity.stopPlayback();
        if (leftHandle) {
            float progress;
            if (forward) {
                progress = timeline.getLeftProgress() + minGap;
            } else {
                progress = timeline.getLeftProgress() - minGap;
            }
            timeline.setLeftProgress(progress);
        } else {
            float progress;
            if (forward) {
                progress = timeline.getRightProgress() + minGap;
            } else {
                progress = timeline.getRightProgress() - minGap;
            }
            timeline.setRightProgress(progress, true);
        }
    }

}
