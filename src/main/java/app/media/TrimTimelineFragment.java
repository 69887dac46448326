/*
 * Shows the project's regions as segments on a scrollable timeline, with a split button and an
 * edit button whose icon switches to add when the position lies outside every segment.
 * onCreateView sizes the timeline from the host's content width and frame duration, and
 * onViewCreated links it to the project video and fills it from the project's regions. onPause
 * flags the view as stale, so the next onResume refills it and moves it to the host's playback
 * position. Seeks not made by the user move the timeline to the matching fraction of the duration,
 * and onDestroyView removes the scroll listener and releases the timeline's video view.
 */
package app.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.TrimActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class TrimTimelineFragment extends BaseFragment implements TrimGestureCallback {
    public PlaybackSlider timelineView;
    public View splitButton;
    public ImageView editButton;
    /**
     * Holds 0.999 only until onViewCreated recomputes it from the frame duration.
     */
    public float zoomScale = 0.999f;
    public boolean pendingRefresh;
    public boolean addMode;
    public final CoroutineScopeHolder scope = new CoroutineScopeHolder();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Both stay 0 when the host is not a VideoEditorActivity, which sends minWidth to the
        // fallback below.
        int contentWidth = 0;
        float secondsPerPixel = 0;

        DialogHost host = getHostActivity();
        if (host instanceof VideoEditorActivity) {
            VideoEditorActivity activity = (VideoEditorActivity) host;
            View content = activity.findViewById(R.id.content);
            contentWidth = content.getWidth();
            // The frame duration divided by 5000, e.g. a duration of 10000 gives 2.
            secondsPerPixel = activity.getProject().getFrameDuration() / 5000f;
        }

        Context ctx = inflater.getContext();

        ConstraintLayout root = new ConstraintLayout(ctx);
        root.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        // Half the content width once it is measured above 10 px, otherwise half the default
        // screen width but at least 150; content 1080 gives 540, and an unmeasured 0 with a 240
        // screen gives 150.
        int minWidth = contentWidth > 10
                ? contentWidth / 2
                : Math.max(150, MiscUtils.getDefaultScreenWidth() / 2);
        PlaybackSlider timeline = new PlaybackSlider(ctx, minWidth, secondsPerPixel, 5);
        timeline.setId(R.id.vtpView);
        timeline.setLayoutParams(new ConstraintParams(-1, -1));

        int margin = AndroidCompat.dpToPxInt(6);
        int buttonSize = AndroidCompat.dpToPxInt(40);
        float startMargin = AndroidCompat.dpToPx(100.0f);

        ImageView splitBtn = MiscUtils.createRoundedIcon(ctx);
        splitBtn.setId(R.id.fab);
        splitBtn.setImageResource(R.drawable.ic_layer_split);
        // Starts shifted 100 dp to the left of its laid-out position.
        splitBtn.setTranslationX(-startMargin);
        ConstraintParams splitParams = new ConstraintParams(buttonSize, buttonSize);
        splitParams.startToStart = 0;
        splitParams.bottomToBottom = 0;
        splitParams.setMargins(margin, 0, 0, margin);
        splitBtn.setLayoutParams(splitParams);

        ImageView editBtn = MiscUtils.createRoundedIcon(ctx);
        editBtn.setId(R.id.fab1);
        editBtn.setImageResource(R.drawable.ic_layer_edit);
        editBtn.setImageTintList(ColorStateList.valueOf(-15064799));
        ConstraintParams editParams = new ConstraintParams(buttonSize, buttonSize);
        editParams.endToEnd = 0;
        editParams.bottomToBottom = 0;
        editParams.setMargins(0, 0, margin, margin);
        editBtn.setLayoutParams(editParams);

        root.addView(timeline);
        root.addView(splitBtn);
        root.addView(editBtn);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        timelineView = (PlaybackSlider) view.findViewById(R.id.vtpView);
        splitButton = view.findViewById(R.id.fab);
        editButton = (ImageView) view.findViewById(R.id.fab1);

        timelineView.setCanDragVertically(false);
        timelineView.setViewHeight(timelineView.getViewHeight() - AndroidCompat.dpToPxInt(48));

        TrimActivity host = findTrimActivity();
        AnimatedFrames project = host.project;
        // One minus 100 over the frame duration, e.g. a duration of 1000 gives 0.9.
        zoomScale = 1.0f - 100.0f / project.getFrameDuration();

        timelineView.getVideoTimelineView().setCoroutineParams(
                AppLanguage.createParams(scope, DispatcherHolder.main)
        );
        timelineView.getVideoTimelineView().setRange(0.0f, 1.0f, 500);
        timelineView.getVideoTimelineView().setVideoPath(host.project);

        populateTimeline(host);
        // Minimum item width as a fraction of the duration, e.g. 500 over 10000 gives 0.05.
        timelineView.setItemMinWidth(500.0 / host.project.getFrameDuration());

        // Runs the remaining setup for the host only after the timeline has been laid out.
        Preconditions.runWhenLaidOut(timelineView, new DeferredAction(host, 3, this));

        editButton.setOnClickListener(new ClickDispatcher(8, this));
    }

    @Override
    public final void onResume() {
        // The first resume after creation skips this, since onViewCreated already filled the
        // timeline; only a resume that follows a pause refills it.
        if (pendingRefresh) {
            pendingRefresh = false;
            TrimActivity host = findTrimActivity();
            populateTimeline(host);
            // Syncs the timeline and the button icon to the host's current position, which may
            // have moved while paused.
            float progress = host.getPlaybackPosition();
            timelineView.setProgress(progress);
            updateButtonIcon(progress);
        }
    }

    @Override
    public final void onPause() {
        pendingRefresh = true;
    }

    @Override
    public final void onDestroyView() {
        MediaUtils.notifyListener(scope);
        // The scroll listener is removed from the view tree observer before the video timeline is
        // released and the base teardown runs.
        timelineView.getViewTreeObserver().removeOnScrollChangedListener(timelineView.scrollChangedListener);
        timelineView.videoTimelineView.release();
        super.onDestroyView();
    }

    @Override
    public final void onClosed(VideoEditorActivity activity) {
        timelineView.setScrollListener(null);
        timelineView.setVisibility(View.GONE);
    }

    @Override
    public final boolean onTap(VideoEditorActivity activity) {
        return false;
    }

    @Override
    public final boolean onSeekRequested(VideoEditorActivity activity, int index, int segmentIndex, boolean fromUser) {
        if (!fromUser) {
            timelineView.setProgress((float) segmentIndex / activity.getProject().getFrameDuration());
        }
        return false;
    }

    @Override
    public final void onDragFinished(VideoEditorActivity activity) {
    }

    public final void populateTimeline(TrimActivity activity) {
        // Each region becomes a segment with its start, end and position in project.regions, in
        // iteration order; with no regions an empty list is laid out.
        ArrayList<SegmentData> segments = new ArrayList<>();
        AnimatedFrames project = activity.project;
        int index = 0;
        Iterator it = project.regions.iterator();
        while (it.hasNext()) {
            FrameRegion region = (FrameRegion) it.next();
            segments.add(new SegmentData(region.start, region.end, index++));
        }
        timelineView.layoutSegments(segments);
    }

    public final void updateButtonIcon(float progress) {
        // segmentIdAt returns -1 when no segment covers the position.
        boolean outsideSegment = timelineView.segmentIdAt(progress) == -1;
        // The icon is set only when the mode flips, so repeated calls in the same mode do no
        // resource work.
        if (outsideSegment != addMode) {
            addMode = outsideSegment;
            ImageView icon = editButton;
            icon.setImageResource(outsideSegment ? R.drawable.ic_layer_add : R.drawable.ic_layer_edit);
        }
    }

    public final TrimActivity findTrimActivity() {
        DialogHost host = getHostActivity();
        // Returns null when there is no host or it is another type of activity.
        return host instanceof TrimActivity ? (TrimActivity) host : null;
    }
}
