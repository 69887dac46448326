/*
 * Trim screen for one clip of a TrimActivity project. Trim handles are fractions of the clip
 * duration from 0 to 1, and they are stored per clip in project.trimStarts and project.trimEnds at
 * clipIndex. onViewCreated binds the views, reads clipIndex from the activity and loads the clip
 * into the player. onReset restores the range and computes minStep. Nudge buttons move a handle by
 * minStep, drag callbacks seek the player and save the range, and hasChanged records any edit so
 * that onClosed can apply it.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.TrimActivity;

import java.util.ArrayList;

public final class TrimRangeFragment extends TrimBaseFragment {

    public int clipIndex;

    public boolean hasChanged;

    /**
     * Stays at -1 until onReset derives it from the clip's weight and duration.
     */
    public double minStep = -1.0;

    public TextView endTimeView;

    public TextView startTimeLabel;

    public TextView durationView;

    public TextView endTimeLabel;

    public View forwardButton;

    public View backButton;

    public View nextButton;

    public View backwardButton;

    public final ArrayList listeners = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        // A 26 dp height, converted to pixels, is passed to the layout factory.
        int textHeight = AndroidCompat.dpToPxInt(26);
        View view = LayoutFactory.createView(textHeight, context, true);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The names are crossed: tvStart is stored in endTimeLabel and tvEnd in startTimeLabel.
        // updateTimeLabels writes to them the same way round, so tvStart shows the start time.
        TextView startLabel = view.findViewById(R.id.tvStart);
        endTimeLabel = startLabel;
        TextView endTimeLabel_ = view.findViewById(R.id.tvEnd);
        startTimeLabel = endTimeLabel_;
        View backwardButton_ = view.findViewById(R.id.ivBackward);
        backwardButton = backwardButton_;
        View backButton1 = view.findViewById(R.id.ivBack);
        backButton = backButton1;
        View forwardButton1 = view.findViewById(R.id.ivForward);
        forwardButton = forwardButton1;
        View forwardBtn = view.findViewById(R.id.ivNext);
        nextButton = forwardBtn;
        TrimActivity activity = this.getTrimActivity();
        int qualityIndex = activity.selectedIndex;
        // clipIndex is set here because getTotalDuration, onTap and saveRange all index the
        // project lists by it.
        clipIndex = qualityIndex;
        super.onViewCreated(view, savedInstanceState);
        TextView durationView1 = view.findViewById(R.id.textView1);
        durationView = durationView1;
        TextView endTimeView_ = view.findViewById(R.id.textView2);
        endTimeView = endTimeView_;
        AnimatedFrames project = activity.project;
        ArrayList trimStarts = project.trimStarts;
        ((Number) trimStarts.get(clipIndex)).floatValue();
        AnimatedFrames project1 = activity.project;
        ArrayList trimEnds = project1.trimEnds;
        ((Number) trimEnds.get(clipIndex)).floatValue();
        this.onTap(activity);
    }

    @Override
    public final void onClosed(VideoEditorActivity activity) {
        activity.setCurrentQuality(clipIndex);
        // The clip is always reloaded. The timeline is rebound only after a nudge, drag or seek.
        if (hasChanged) {
            activity.applyEditsToFragment();
        }
    }

    @Override
    public final boolean onTap(VideoEditorActivity host) {
        // A host that is not a TrimActivity leaves activity null, and the next line then throws a
        // NullPointerException.
        TrimActivity activity = host instanceof TrimActivity ? (TrimActivity) host : null;
        PlayerController pc = activity.player;
        AnimatedFrames activeProject = activity.project;
        Uri clipUri = (Uri) activeProject.uris.get(clipIndex);
        pc.setClip(clipUri, -1L, -1L);
        pc = activity.player;
        activeProject = activity.project;
        // The position is read back from the project, so it follows the stored trim start rather
        // than the handle currently on screen.
        long clipStartUs = activeProject.getTrimStartUs(clipIndex);
        // Start in ms, plus 25. For example, 7,500,000 us gives 7,525.
        pc.pendingPositionMs = (int) (clipStartUs / 1000 + 25);
        return true;
    }

    @Override
    public final void onClick(View view) {
        // Mapping from button to move: ivForward moves the right handle down, ivBack moves the
        // left handle down, ivNext moves the right handle up and ivBackward moves the left handle
        // up, each by minStep.
        View fwd = forwardButton;
        if (view.equals(fwd)) {
            this.nudgeRange(false, false);
        } else {
            View bk = backButton;
            if (view.equals(bk)) {
                this.nudgeRange(true, false);
            } else {
                View fwdNext = nextButton;
                if (view.equals(fwdNext)) {
                    this.nudgeRange(false, true);
                } else {
                    View bkNext = backwardButton;
                    if (view.equals(bkNext)) {
                        this.nudgeRange(true, true);
                    }
                }
            }
        }
    }

    /**
     * nextSample picks the left handle when true and the right handle when false, and up adds
     * minStep instead of subtracting it. For example, a left handle at 0.25 with a minStep of
     * 0.001 moves to 0.251. Playback is paused first.
     */
    public final void nudgeRange(boolean nextSample, boolean up) {
        hasChanged = true;
        TrimActivity activity = getTrimActivity();
        PlayerController player = activity.player;
        player.pausePlayers();
        if (nextSample) {
            VideoTrimView videoTrimView = trimView;
            double newLeft;
            if (up) {
                newLeft = videoTrimView.getLeftProgress() + minStep;
            } else {
                newLeft = videoTrimView.getLeftProgress() - minStep;
            }
            videoTrimView.setLeftProgress((float) newLeft);
            return;
        }
        VideoTrimView videoTrimView = trimView;
        double newRight;
        if (up) {
            newRight = videoTrimView.getRightProgress() + minStep;
        } else {
            newRight = videoTrimView.getRightProgress() - minStep;
        }
        videoTrimView.setRightProgress((float) newRight, true);
    }

    @Override
    public final long getTotalDuration(TrimActivity activity) {
        AnimatedFrames project = activity.project;
        int index = clipIndex;
        return ((Number) project.durations.get(index)).longValue();
    }

    @Override
    public final boolean onSeekRequested(VideoEditorActivity host, int startPos, int endPos, boolean seeking) {
        // Only startPos is shown, formatted as seconds, and only after the view has been bound.
        TextView view = endTimeView;
        if (view != null) {
            String timeStr = TaskRunner2.formatSeconds(startPos);
            view.setText(timeStr);
        }
        return super.onSeekRequested(host, startPos, endPos, seeking);
    }

    /**
     * Example: a progress of 0.4 with a duration of 10000 seeks to 4000. The product is computed
     * in float, so very long durations are rounded to float precision.
     */
    @Override
    public final void onProgressStart(float progress) {
        TrimActivity activity = this.getTrimActivity();
        if (activity != null) {
            PlayerController pc = activity.player;
            hasChanged = true;
            if (pc.isPlayingNow()) {
                pc.pausePlayers();
            }
            long totalDuration = this.getTotalDuration(activity);
            float scaled = progress * (float) totalDuration;
            long positionMs = (long) scaled;
            pc.seekTo(positionMs, positionMs);

            VideoTrimView trimView = this.trimView;
            // Only the start of a drag moves the playhead marker back to 0; onProgressChange
            // leaves it where it is.
            trimView.setProgress(0.0f);
            saveRange(activity);
        }
    }

    @Override
    public final void onProgressChange(float progress) {
        TrimActivity activity = getTrimActivity();
        if (activity != null) {
            PlayerController pc = activity.player;
            hasChanged = true;
            if (pc.isPlayingNow()) {
                pc.pausePlayers();
            }
            long totalDuration = getTotalDuration(activity);
            float scaled = progress * (float) totalDuration;
            long positionMs = (long) scaled;
            pc.seekTo(positionMs, positionMs);
            saveRange(activity);
        }
    }

    @Override
    public final void onReset() {
        TrimActivity activity = this.getTrimActivity();
        long totalDuration = this.getTotalDuration(activity);
        // The guard avoids dividing by zero; for example, a position of 2500 in a duration of
        // 10000 gives 0.25.
        trimView.setProgress((totalDuration > 0) ? (float) activity.player.getTotalPosition() / totalDuration : 0f);

        trimView.setRange(((Number) activity.project.trimStarts.get(clipIndex)).floatValue(),
                ((Number) activity.project.trimEnds.get(clipIndex)).floatValue(),
                ((Number) activity.project.widths.get(clipIndex)).intValue());

        trimView.loadVideo((Uri) activity.project.uris.get(clipIndex), totalDuration, 0f, 1f);
        updateTimeLabels(activity);

        double sampleRate = ((Number) activity.project.weights.get(clipIndex)).doubleValue();
        // Example: a weight of 1.0 and a duration of 11000 give a minStep of 0.1 and a minimum
        // handle gap of 0.2. A zero weight or duration makes this double division return Infinity
        // rather than throw.
        minStep = 1100.0 / (sampleRate * (double) totalDuration);
        trimView.setMinProgressDiff((float) (minStep * 2.0));

        // Each button gets its own wrapper around the shared touchListener.
        forwardButton.setOnTouchListener(new TouchDispatcher(3, touchListener));
        nextButton.setOnTouchListener(new TouchDispatcher(3, touchListener));
        backButton.setOnTouchListener(new TouchDispatcher(3, touchListener));
        backwardButton.setOnTouchListener(new TouchDispatcher(3, touchListener));
    }

    /**
     * The current handle fractions are boxed into the project lists at clipIndex before the labels
     * are redrawn from those lists.
     */
    public final void saveRange(TrimActivity activity) {
        AnimatedFrames project = activity.project;
        int index = clipIndex;
        float leftProgress = trimView.getLeftProgress();
        project.trimStarts.set(index, leftProgress);
        index = clipIndex;
        float rightProgress = trimView.getRightProgress();
        project.trimEnds.set(index, rightProgress);
        updateTimeLabels(activity);
    }

    /**
     * Times are the fraction times the duration, truncated to long; for example, fractions 0.25
     * and 0.75 of 20000 give 5000 and 15000 with a duration of 10000. Only durationView is
     * null-checked.
     */
    public final void updateTimeLabels(TrimActivity activity) {
        long totalDuration = getTotalDuration(activity);
        AnimatedFrames project = activity.project;
        int index = clipIndex;
        float leftProgress = ((Number) project.trimStarts.get(index)).floatValue();
        long startTimeMs = (long) (leftProgress * ((float) totalDuration));
        TextView startTimeView = endTimeLabel;
        String startTimeStr = TaskRunner2.formatMillis(startTimeMs);
        startTimeView.setText(startTimeStr);
        project = activity.project;
        index = clipIndex;
        float rightProgress = ((Number) project.trimEnds.get(index)).floatValue();
        long endTimeMs = (long) (rightProgress * ((float) totalDuration));
        TextView endTimeView = startTimeLabel;
        String endTimeStr = TaskRunner2.formatMillis(endTimeMs);
        endTimeView.setText(endTimeStr);
        TextView durationView_ = this.durationView;
        if (durationView_ != null) {
            long durationMs = endTimeMs - startTimeMs;
            String durationStr = TaskRunner2.formatMillis(durationMs);
            durationView_.setText(durationStr);
        }
    }
}
