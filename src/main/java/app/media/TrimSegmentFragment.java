/*
 * Builds a full-size ConstraintLayout holding a playback slider, two 40 dp round buttons in the
 * bottom corners and two half-width edge handles in the top corners. onViewCreated then finds
 * these views by the ids set in onCreateView, wires the two button clicks, feeds the slider one
 * segment per project overlay and registers a load listener on it. The coroutine scope is handed
 * to the trim view and notified again when the view is destroyed. Non-user seeks from the editor
 * move the slider, and a finished drag clears its selection.
 */
package app.media;

import android.content.Context;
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

/**
 * Layer panel: the overlays as segments on a playback slider, one per overlay from its start to
 * its end, with the overlay's type as segment id. The activity clears the selected segment on
 * confirm. The left control opens the selected overlay (or the one under the playhead) in the
 * toolbar, the right one confirms the selection; the slider's listener slides both controls and
 * the two edge handles in and out. Dragging a held bar into another row moves its overlay above
 * or below the overlays there (the slider's listener, WebViewAdapter kind 9).
 */
public final class TrimSegmentFragment extends BaseFragment implements TrimGestureCallback, View.OnClickListener {
    public PlaybackSlider selector;
    public View leftControls;
    public View rightControls;
    /**
     * Filled in onViewCreated with the left handle first, then the right one.
     */
    public final ArrayList handleViews = new ArrayList();
    /**
     * Runs the trim view's coroutines on the main dispatcher; onDestroyView passes it to
     * MediaUtils.notifyListener.
     */
    public final CoroutineScopeHolder scope = new CoroutineScopeHolder();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Both stay 0 unless the host is the video editor.
        float scale = 0.0f;
        int width = 0;
        DialogHost host = getHostActivity();
        if (host instanceof VideoEditorActivity) {
            VideoEditorActivity activity = (VideoEditorActivity) host;
            width = activity.findViewById(R.id.content).getWidth();
            // For example, a frame duration of 10000 gives a scale of 2.0.
            scale = activity.getTimeline().getFrameDuration() / 5000.0f;
        }
        Context context = inflater.getContext();
        ConstraintLayout root = new ConstraintLayout(context);
        root.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // A content width of 1080 gives 540. A width of 10 or less, such as 0 before layout or
        // outside the editor, falls back to half the default screen width but at least 150.
        int baseWidth = width > 10 ? width / 2 : Math.max(150, MiscUtils.getDefaultScreenWidth() / 2);
        PlaybackSlider slider = new PlaybackSlider(context, baseWidth, scale, 5);
        slider.setId(R.id.vtpView);
        slider.setLayoutParams(new ConstraintParams(-1, -1));
        root.addView(slider);

        // Buttons are 40 by 40 dp and the handles 20 by 40 dp, all with 6 dp margins where set.
        int size = AndroidCompat.dpToPxInt(40);
        int margin = AndroidCompat.dpToPxInt(6);
        ImageView edit = MiscUtils.createRoundedIcon(context);
        edit.setId(R.id.fab);
        edit.setImageResource(R.drawable.ic_layer_edit);
        ConstraintParams editParams = new ConstraintParams(size, size);
        // 0 is the parent id, so this pins the button to the parent's start and bottom edges.
        editParams.startToStart = 0;
        editParams.bottomToBottom = 0;
        editParams.setMargins(margin, 0, 0, margin);
        edit.setLayoutParams(editParams);

        ImageView ok = MiscUtils.createRoundedIcon(context);
        ok.setId(R.id.fab1);
        ok.setImageResource(R.drawable.ic_text_ok);
        ConstraintParams okParams = new ConstraintParams(size, size);
        okParams.endToEnd = 0;
        okParams.bottomToBottom = 0;
        okParams.setMargins(0, 0, margin, margin);
        ok.setLayoutParams(okParams);

        ImageView dragLeft = new ImageView(context);
        dragLeft.setId(R.id.dragLeft);
        dragLeft.setImageResource(R.drawable.ic_seek_left_white);
        ConstraintParams leftParams = new ConstraintParams(size / 2, size);
        leftParams.startToStart = 0;
        leftParams.topToTop = 0;
        dragLeft.setLayoutParams(leftParams);

        ImageView dragRight = new ImageView(context);
        dragRight.setId(R.id.dragRight);
        dragRight.setImageResource(R.drawable.ic_seek_right_white);
        ConstraintParams rightParams = new ConstraintParams(size / 2, size);
        rightParams.endToEnd = 0;
        rightParams.topToTop = 0;
        dragRight.setLayoutParams(rightParams);

        // Added after the slider, so these draw on top of it.
        root.addView(edit);
        root.addView(ok);
        root.addView(dragLeft);
        root.addView(dragRight);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // These lookups depend on the ids assigned in onCreateView.
        this.selector = (PlaybackSlider) view.findViewById(R.id.vtpView);
        this.leftControls = view.findViewById(R.id.fab);
        this.rightControls = view.findViewById(R.id.fab1);
        this.handleViews.add(view.findViewById(R.id.dragLeft));
        this.handleViews.add(view.findViewById(R.id.dragRight));
        this.leftControls.setOnClickListener(this);
        this.rightControls.setOnClickListener(this);
        // Takes 48 dp off whatever height the slider reports.
        this.selector.setViewHeight(this.selector.getViewHeight() - AndroidCompat.dpToPxInt(48));
        VideoEditorActivity activity = getEditor();
        VideoTrimView trimView = this.selector.getVideoTimelineView();
        trimView.setCoroutineParams(AppLanguage.createParams(scope, DispatcherHolder.main));
        trimView.setRange(0.0f, 1.0f, 500);
        // Only a TrimActivity supplies a video path; other editors leave the trim view without
        // one.
        if (activity instanceof TrimActivity) {
            trimView.setVideoPath(((TrimActivity) activity).project);
        }
        // Segments follow the project's overlay order, and each segment's id is its overlay's
        // type.
        ArrayList<SegmentData> segments = new ArrayList<>();
        for (Object item : activity.getProject().overlays) {
            Overlay overlay = (Overlay) item;
            segments.add(new SegmentData(overlay.startPos, overlay.endPos, overlay.type));
        }
        this.selector.layoutSegments(segments);
        EditorViews.setOnLoadListener(this.selector, new ActionDispatcher(this, activity, 5));
    }

    @Override
    public final void onClick(View view) {
        VideoEditorActivity activity = getEditor();
        if (view.equals(this.leftControls)) {
            // -1 means no segment is selected. In that case the segment under the current progress
            // is used, and if that is also -1 the click does nothing.
            int id = this.selector.getSelectedId();
            if (id == -1) {
                id = this.selector.segmentIdAt(this.selector.getProgress());
            }
            if (id != -1) {
                activity.changeTab(id, 0);
            }
        } else if (view.equals(this.rightControls)) {
            activity.confirmSelection();
        }
    }

    @Override
    public final void onDestroyView() {
        // Teardown order: notify the scope, remove the slider's scroll listener, release the
        // timeline view, then call super.
        MediaUtils.notifyListener(scope);
        PlaybackSlider slider = this.selector;
        slider.getViewTreeObserver().removeOnScrollChangedListener(slider.scrollChangedListener);
        slider.videoTimelineView.release();
        super.onDestroyView();
    }

    @Override
    public final boolean onSeekRequested(VideoEditorActivity activity, int index, int time, boolean fromUser) {
        // Only seeks that did not come from the user move the slider.
        if (!fromUser) {
            // The slider position is time as a fraction of the frame duration, so time 2500 with
            // duration 10000 gives 0.25.
            this.selector.setProgress(((float) time) / activity.getTimeline().getFrameDuration());
        }
        // Always returns false, whatever the source of the seek.
        return false;
    }

    @Override
    public final boolean onTap(VideoEditorActivity activity) {
        return false;
    }

    @Override
    public final void onDragFinished(VideoEditorActivity activity) {
        // Only the slider's selection is cleared; the overlays themselves are left untouched.
        this.selector.clearSelection();
    }
}
