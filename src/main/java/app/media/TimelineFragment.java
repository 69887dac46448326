/*
 * Builds the editor's timeline panel in code and keeps it in step with the host editor activity.
 * onCreateView lays out a scrolling timeline strip, two horizontal lists and two time labels in a
 * ConstraintLayout, and onViewCreated finds them by id and wires the header list to an
 * ActionDispatcher3 of kind 0. attachActivity fills the clip adapter from a TrimActivity or
 * SlideActivity project, bindMedia and updateTimeline rebuild the trim view for a project, and
 * onProgressChanged moves the playhead, the position label and the selection. Coroutine work is
 * tied to coroutineScope, which onDestroyView passes to cancelJob.
 */
package app.media;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.SlideActivity;
import com.talribex.videoeditor.activity.TrimActivity;

import java.util.ArrayList;
import kotlinx.coroutines.Job;

public final class TimelineFragment extends BaseFragment {
    /**
     * Frame duration of the last bound project; onProgressChanged multiplies progress by it for
     * the position label.
     */
    public long lastDuration;
    public TimelineScrollView timeline;
    public RecyclerView clipList, thumbList;
    public TextView durationText, positionText;
    /**
     * Created lazily in attachActivity with an ActionDispatcher3 of kind 1, and left null in
     * convert mode or editMode 3.
     */
    public TransitionAdapter clipAdapter;
    public final LayerListAdapter headerAdapter = new LayerListAdapter(new ActionDispatcher3(this, 0));
    public final CoroutineScopeHolder coroutineScope = new CoroutineScopeHolder();
    /**
     * Thumbnail loading job from the last attachActivity call; a job still active is cancelled
     * before a new one starts.
     */
    public Job pendingJob;

    @Override
    public void onDestroyView() {
        // The trim view is released before the scope is cancelled and the view torn down.
        if (timeline != null) {
            timeline.timelineView.release();
        }
        MediaUtils.cancelJob(coroutineScope);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        timeline = (TimelineScrollView) view.findViewById(R.id.vtpView);
        clipList = (RecyclerView) view.findViewById(R.id.recyclerView);
        thumbList = (RecyclerView) view.findViewById(R.id.recyclerView2);
        durationText = (TextView) view.findViewById(R.id.textView1);
        positionText = (TextView) view.findViewById(R.id.textView2);
        VideoEditorActivity host = getEditor();
        // attachActivity may have run before the view existed, so an adapter made earlier is
        // attached here. Without an adapter the thumbnail list stays hidden until attachActivity
        // makes it visible.
        if (clipAdapter != null) {
            if (thumbList != null) {
                ItemTouchHelper touchHelper = new ItemTouchHelper(new TouchHelperCallback(clipAdapter, false));
                touchHelper.attachToRecyclerView(thumbList);
                thumbList.setAdapter(clipAdapter);
            }
        } else {
            thumbList.setVisibility(View.GONE);
        }
        // The timeline is filled from the current project here only when canUndo reports true.
        if (host.canUndo()) {
            updateTimeline();
            bindMedia(host.getProject());
        }
        TimelineScrollView timelineScrollView = this.timeline;
        StateDrawable listener = new StateDrawable(11, this);
        timelineScrollView.setListener(listener);
        clipList.setAdapter(headerAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        ConstraintLayout layout = new ConstraintLayout(context);
        // -1 and -2 in these params are MATCH_PARENT and WRAP_CONTENT.
        layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        TimelineScrollView timelineView = new TimelineScrollView(context);
        timelineView.setId(R.id.vtpView);
        // A strip 56dp high, pinned to the start, top and bottom of the parent (id 0 is the
        // parent), with 46dp side margins.
        ConstraintParams layoutParams = new ConstraintParams(-1, AndroidCompat.dpToPxInt(56));
        layoutParams.startToStart = 0;
        layoutParams.topToTop = 0;
        layoutParams.bottomToBottom = 0;
        layoutParams.setMargins(AndroidCompat.dpToPxInt(46), 0, AndroidCompat.dpToPxInt(46), 0);
        timelineView.setLayoutParams(layoutParams);
        RecyclerView recyclerView = new RecyclerView(context, null);
        recyclerView.setId(R.id.recyclerView);
        // Orientation 0 is horizontal; the layout manager is given a null context.
        recyclerView.setLayoutManager(new LinearLayoutManager(null, 0, false));
        recyclerView.setBackgroundColor(-15064799);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setPadding(AndroidCompat.dpToPxInt(4), 0, AndroidCompat.dpToPxInt(4), 0);
        // The 4dp side padding with clipToPadding off lets items scroll into the padded edges.
        recyclerView.setClipToPadding(false);
        ConstraintParams recyclerParams = new ConstraintParams(-1, AndroidCompat.dpToPxInt(74));
        recyclerParams.endToEnd = 0;
        recyclerParams.topMargin = AndroidCompat.dpToPxInt(16);
        recyclerView.setLayoutParams(recyclerParams);
        RecyclerView recyclerView1 = new RecyclerView(context, null);
        recyclerView1.setId(R.id.recyclerView2);
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.setLayoutManager(new LinearLayoutManager(null, 0, false));
        ConstraintParams recyclerParams1 = new ConstraintParams(-1, AndroidCompat.dpToPxInt(48));
        // Placed below the timeline strip with a 16dp gap.
        recyclerParams1.topToBottom = timelineView.getId();
        recyclerParams1.topMargin = AndroidCompat.dpToPxInt(16);
        recyclerView1.setLayoutParams(recyclerParams1);
        TextView textView = new TextView(context);
        textView.setId(R.id.textView1);
        textView.setTextColor(-2892066);
        textView.setTypeface(AppUtils.getIranYekanTypeface(context, 3));
        textView.setTextSize(8.0f);
        textView.setAlpha(0.7f);
        ConstraintParams textParams1 = new ConstraintParams(-2, -2);
        // The duration label sits at the end of the strip, while the position label below starts
        // at the parent's start.
        textParams1.bottomToBottom = timelineView.getId();
        textParams1.endToEnd = timelineView.getId();
        textParams1.topToTop = 0;
        textParams1.rightMargin = AndroidCompat.dpToPxInt(12);
        textView.setLayoutParams(textParams1);
        TextView textView1 = new TextView(context);
        textView1.setId(R.id.textView2);
        textView1.setTextColor(-2892066);
        textView1.setTypeface(AppUtils.getIranYekanTypeface(context, 3));
        textView1.setTextSize(8.0f);
        textView1.setAlpha(0.7f);
        // Initial position text, replaced on each onProgressChanged.
        textView1.setText("0:00.0");
        ConstraintParams textParams = new ConstraintParams(-2, -2);
        textParams.bottomToBottom = timelineView.getId();
        textParams.endToEnd = timelineView.getId();
        textParams.startToStart = 0;
        textParams.leftMargin = AndroidCompat.dpToPxInt(12);
        textView1.setLayoutParams(textParams);
        View view = new View(context);
        view.setBackgroundColor(-13484739);
        ConstraintParams viewParams = new ConstraintParams(-1, AndroidCompat.dpToPxInt(1));
        // A 1dp divider placed 4dp above the header list.
        viewParams.bottomToTop = recyclerView.getId();
        viewParams.bottomMargin = AndroidCompat.dpToPxInt(4);
        view.setLayoutParams(viewParams);
        // Views are added in this order, so the divider is drawn last, over the others.
        layout.addView(timelineView);
        layout.addView(recyclerView);
        layout.addView(recyclerView1);
        layout.addView(textView);
        layout.addView(textView1);
        layout.addView(view);
        return layout;
    }

    /**
     * Does nothing before the view exists. Otherwise it records and shows the duration, then
     * replaces the trim view inside the scroll view's first child, which must be a FrameLayout,
     * with a new one at progress 0, before updateTimeline loads its content.
     */
    public void bindMedia(Timeline2 media) {
        if (timeline == null) {
            return;
        }
        long frameDuration = media.getFrameDuration();
        lastDuration = frameDuration;
        durationText.setText(TaskRunner2.formatDuration(frameDuration));
        TimelineScrollView timelineScrollView = timeline;
        // release is called on the old trim view before it is removed from the frame.
        timelineScrollView.timelineView.release();
        View rawTimelineView = timelineScrollView.getChildAt(0);

        FrameLayout currentView = rawTimelineView instanceof FrameLayout ? (FrameLayout) rawTimelineView : null;
        currentView.removeAllViews();
        VideoTrimView newTimelineView = new VideoTrimView(timelineScrollView.getContext());
        newTimelineView.mode = 3;
        newTimelineView.setProgress(0.0f);
        timelineScrollView.timelineView = newTimelineView;
        timelineScrollView.updateTimelineParams();
        currentView.addView(timelineScrollView.timelineView);
        updateTimeline();
    }

    public void updateTimeline() {
        EditorActivity activity;
        TimelineScrollView timelineScrollView;
        VideoTrimView videoTrimView;
        Timeline2 project;
        activity = getEditor();
        if (activity != null) {
            project = activity.getProject();
            timelineScrollView = timeline;
            // The strip width scales with duration: a duration of 10000 gives a coefficient of
            // 2.0.
            timelineScrollView.setWidthCoefficient(project.getFrameDuration() / 5000.0f);
            videoTrimView = timelineScrollView.getVideoTimelineView();
            // The trim view gets a scope derived from coroutineScope, the same holder that
            // onDestroyView passes to cancelJob.
            videoTrimView.setCoroutineParams(ScopeContexts.createScope(coroutineScope, StickerConstants.defaultStyle));
            // AnimatedFrames projects load by path and return here; VideoTimeline projects hand
            // over clips2, and any other project type loads nothing.
            if (project instanceof AnimatedFrames) {
                videoTrimView.setVideoPath((AnimatedFrames) project);
                return;
            }
            if (project instanceof VideoTimeline) {
                videoTrimView.setFrameSources(((VideoTimeline) project).clips2, com.bumptech.glide.g.t(this));
            }
        }
    }

    public void attachActivity(VideoEditorActivity activity) {
        ArrayList adapterItems;
        // Convert mode and editMode 3 get no clip list; the method returns before any adapter is
        // made.
        if ((activity instanceof TrimActivity && ((TrimActivity) activity).isConvertMode())
                || activity instanceof TrimActivity && ((TrimActivity) activity).editMode == 3) {
            return;
        }
        // The adapter is built once and kept; later calls reuse it and only rebuild its items.
        if (clipAdapter == null) {
            TransitionAdapter adapter = new TransitionAdapter(this, activity instanceof SlideActivity, new ActionDispatcher3(this, 1));
            this.clipAdapter = adapter;
            if (thumbList != null) {
                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new TouchHelperCallback(adapter, false));
                itemTouchHelper.attachToRecyclerView(thumbList);
                thumbList.setAdapter(clipAdapter);
            }
        }
        TransitionAdapter thumbAdapter = clipAdapter;
        // recycleBitmaps runs before new items are appended.
        thumbAdapter.recycleBitmaps();

        adapterItems = thumbAdapter.items;
        if (activity instanceof TrimActivity) {
            TrimActivity trimActivity = (TrimActivity) activity;
            int frameCount = trimActivity.project.uris.size();

            // Adds one byte 0 placeholder per uri, so 4 uris give 4 items; the loader below
            // receives an ActionDispatcher callback of kind 8 for this fragment.
            for(int i = 0; i < frameCount; i++) {
                adapterItems.add(Byte.valueOf((byte) 0));
            }

            thumbAdapter.notifyDataSetChanged();
            // A load still running from an earlier call is cancelled first, so two loads do not
            // overlap.
            if(pendingJob != null && pendingJob.isActive()) {
                MediaUtils.cancelJob(pendingJob);
            }

            ActionDispatcher thumbnailCallback = new ActionDispatcher(this, 8, trimActivity);
            AnimatedFrames project = trimActivity.project;
            ArrayList sourceUris = project.uris;
            ArrayList startList = project.trimStarts;
            project = trimActivity.project;
            ArrayList endList = project.durations;

            // The loader gets the uris together with the trimStarts and durations lists; the
            // returned job is kept in pendingJob.
            Job job = TaskRunner2.loadMedia(trimActivity, trimActivity.getKey(), new MediaListLoader(thumbnailCallback, sourceUris, trimActivity.getApplicationContext(), startList, endList, null), 2);

            pendingJob = job;
        } else if (activity instanceof SlideActivity) {
            SlideActivity slideActivity = (SlideActivity) activity;
            int clipCount = slideActivity.timeline.clips2.size();
            for(int i = 0; i < clipCount; i++) {
                VideoTimeline timeline = slideActivity.timeline;
                ClipItem clip = timeline.clips2.get(i);
                adapterItems.add(clip.uri);
            }
            // A trailing -1 entry follows the clip uris, so 3 clips give 4 items.
            adapterItems.add(Integer.valueOf(-1));
            thumbAdapter.notifyDataSetChanged();
        }

        // Shown for both activity types, undoing the GONE set in onViewCreated.
        RecyclerView recyclerView = this.thumbList;
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the adapter item and redraws affected rows with payload 1. When the removed row was
     * selected and was last, the selection moves back one: with 3 items and selection 2, removing
     * 2 leaves selection 1.
     */
    public void removeClipAt(int index) {
        if (clipAdapter != null) {
            ArrayList items = clipAdapter.items;
            items.remove(index);
            clipAdapter.notifyItemRemoved(index);
            int selectedIndex = clipAdapter.selectedPosition;
            if (index == selectedIndex) {
                if (selectedIndex >= items.size()) {
                    clipAdapter.selectedPosition = items.size() - 1;
                }
                clipAdapter.notifyItemChanged(clipAdapter.selectedPosition, 1);
            }
            // The row before the removed one is redrawn as well.
            if (index > 0) {
                clipAdapter.notifyItemChanged(index - 1, 1);
            }
        }
    }

    public void onProgressChanged(float progress, int selectedIndex, VideoEditorActivity activity) {
        // A paused editor always takes the new progress; the 100 ms scroll guard applies only
        // during playback.
        if (activity.isPaused) {
            this.timeline.setProgress(progress);
        } else {
            // Skip updates while the user has scrolled the timeline recently
            if (SystemClock.uptimeMillis() - timeline.lastScrollTime >= 100) {
                this.timeline.setProgress(progress);
            }
        }
        // Position text is progress times the last bound duration: 0.25 of 8000 gives 2000 before
        // formatting.
        this.positionText.setText(TaskRunner2.formatDuration((long) (progress * lastDuration)));
        int visibility = clipList.getVisibility();

        // Selection syncs only while the header list is visible; a change redraws every clip row
        // with payload 1.
        if (visibility == View.VISIBLE) {
            if (clipAdapter != null && clipAdapter.selectedPosition != selectedIndex) {
                clipAdapter.selectedPosition = selectedIndex;
                clipAdapter.notifyItemRangeChanged(0, clipAdapter.items.size(), 1);
            }
        }
        TrimActivity trimActivity = activity instanceof TrimActivity ? (TrimActivity) activity : null;
        if (trimActivity != null) {
            // The search for the type-17 row starts at position 5.
            int position = 5;
            // For a non-zero selection, projects without multiple frames stop here and leave the
            // header flags unchanged.
            if (selectedIndex != 0) {
                if (!trimActivity.project.hasMultipleFrames()) {
                    return;
                }
            }
            // animate ends true only when the clip is hidden and not yet decoded: hidden true with
            // decoded false gives true, and every other pair gives false.
            boolean animate = true;
            AnimatedFrames project = trimActivity.project;
            boolean isHidden = (Boolean) project.hidden.get(selectedIndex);
            if (isHidden) {
                AnimatedFrames frames = trimActivity.project;
                Boolean bool = (Boolean) frames.decoded.get(selectedIndex);
                if (bool.booleanValue()) {
                    animate = false;
                }
            } else {
                animate = false;
            }
            ArrayList items = headerAdapter.items;
            // Only the first row of type 17 from position 5 on is redrawn, with payload A.
            if (headerAdapter.animate != animate) {
                headerAdapter.animate = animate;
                int itemCount = items.size();
                for (int i = position; i < itemCount; i++) {
                    if (((ListItem) items.get(i)).type == 17) {
                        headerAdapter.notifyItemChanged(i, "A");
                        break;
                    }
                }
            }
            AnimatedFrames project2 = trimActivity.project;
            Boolean flag = (Boolean) project2.flags.get(selectedIndex);
            // When enabled changes, rows whose type is in insetsDp get payload B; the first type-5
            // row not in insetsDp also gets B and ends the method, so later rows are not checked.
            if (headerAdapter.enabled != flag.booleanValue()) {
                headerAdapter.enabled = flag.booleanValue();
                int itemCount = items.size();
                for (int j = 0; j < itemCount; j++) {
                    int type = ((ListItem) items.get(j)).type;
                    if (ArrayUtil.contains(headerAdapter.insetsDp, type)) {
                        headerAdapter.notifyItemChanged(j, "B");
                    } else if (((ListItem) items.get(j)).type == 5) {
                        headerAdapter.notifyItemChanged(j, "B");
                        return;
                    }
                }
            }
        }
    }
}
