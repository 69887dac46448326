/*
 * Shows a trim timeline for the editor: a PlaybackSlider with frame thumbnails and one segment per
 * clip, kept in step with playback through TrimGestureCallback. onCreateView sizes the slider from
 * the content width and the timeline's frame duration. onViewCreated loads frames from a
 * TrimActivity project or from SlideActivity clips, then lays out the segments. The scope field
 * backs the frame loading. onDestroyView passes that scope to MediaUtils.notifyListener, detaches
 * the scroll listener and releases the trim view.
 */
package app.media;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.SlideActivity;
import com.talribex.videoeditor.activity.TrimActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class TrimTimelineFragment2 extends BaseFragment implements TrimGestureCallback {
    public PlaybackSlider timelineView;
    public final CoroutineScopeHolder scope = new CoroutineScopeHolder();

    @Override
    public final boolean onSeekRequested(VideoEditorActivity ie, int index, int time, boolean fromUser) {
        // Only seeks not made by the user move the slider, to time divided by frame duration; e.g.
        // 2500 of 10000 gives 0.25. Both paths return false.
        if (!fromUser) {
            timelineView.setProgress(((float) time) / ie.getTimeline().getFrameDuration());
            return false;
        }
        return false;
    }

    @Override
    public final boolean onTap(VideoEditorActivity ie) {
        return false;
    }

    @Override
    public final void onDragFinished(VideoEditorActivity ie) {
    }

    @Override
    public final void onDestroyView() {
        MediaUtils.notifyListener(scope);
        PlaybackSlider playbackSlider = this.timelineView;

        PlaybackSlider playbackSlider2 = playbackSlider;
        playbackSlider2.getViewTreeObserver().removeOnScrollChangedListener(playbackSlider2.scrollChangedListener);
        playbackSlider2.videoTimelineView.release();
        super.onDestroyView();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Both stay 0 when the host is not a VideoEditorActivity.
        float scale = 0.0f;
        int width = 0;

        DialogHost cq = getHostActivity();
        if (cq instanceof VideoEditorActivity) {
            VideoEditorActivity ie = (VideoEditorActivity) cq;
            width = ie.findViewById(R.id.content).getWidth();
            // Scale is frame duration over 5000; e.g. 10000 gives 2.0.
            scale = ie.getTimeline().getFrameDuration() / 5000.0f;
        }

        Context context = inflater.getContext();
        ConstraintLayout root = new ConstraintLayout(context);
        root.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        // Falls back to half the screen width while the content view has not been laid out yet
        int baseWidth = width > 10 ? width / 2 : Math.max(150, MiscUtils.getDefaultScreenWidth() / 2);

        PlaybackSlider slider = new PlaybackSlider(context, baseWidth, scale, 5);
        slider.setId(R.id.vtpView);
        slider.setLayoutParams(new ConstraintParams(-1, -1));

        root.addView(slider);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        View trackEntry = view.findViewById(R.id.vtpView);
        this.timelineView = (PlaybackSlider) trackEntry;
        ((PlaybackSlider) trackEntry).setCanDragVertically(false);
        PlaybackSlider bottomBar = timelineView;
        // The slider's height is reduced by 48dp from what it reports.
        bottomBar.setViewHeight(bottomBar.getViewHeight() - AndroidCompat.dpToPxInt(48));

        VideoEditorActivity ie = getEditor();

        Object straw = timelineView;
        VideoTrimView trimView = ((PlaybackSlider) straw).getVideoTimelineView();

        StickerStyle style = StickerConstants.defaultStyle;
        Dispatcher coroutineDispatcher = DispatcherProvider.main;
        CoroutineScopeHolder holder = this.scope;
        holder.getClass();

        // Frame loading runs in a scope made from this fragment's holder and the main dispatcher,
        // the same holder that onDestroyView passes on.
        trimView.setCoroutineParams(AppLanguage.createScope(holder, coroutineDispatcher));
        trimView.setRange(0.0f, 1.0f, 500);

        // A TrimActivity supplies its project and a SlideActivity its clips loaded with Glide; any
        // other editor leaves the trim view without frames.
        if (ie instanceof TrimActivity) {
            Object project = ((TrimActivity) ie).project;
            trimView.setVideoPath((AnimatedFrames) project);
        } else if (ie instanceof SlideActivity) {
            Object slideCallback = ((SlideActivity) ie).timeline;
            trimView.setFrameSources(((VideoTimeline) slideCallback).clips2, new FrameLoader(Glide.with(this)));
        }

        ArrayList segments = new ArrayList();
        // One segment per clip, holding its placeStart, its placeEnd and its position in clip order.
        ArrayList<AudioEditState> existingClips = (ArrayList<AudioEditState>) ie.getTimeline().clips;
        int idx = 0;
        for (Object o : existingClips) {
            segments.add(new SegmentData(((AudioEditState) o).placeStart, ((AudioEditState) o).placeEnd, idx++));
        }
        
        Object layoutView = timelineView;
        ((PlaybackSlider) layoutView).layoutSegments(segments);
        
        Object setterSlider = timelineView;
        ((PlaybackSlider) setterSlider).setItemMinWidth(300.0d / ie.getTimeline().getFrameDuration());

        Object listenerTarget = timelineView;
        // The load listener is ActionDispatcher kind 4, holding this fragment and the editor.
        EditorViews.setOnLoadListener((PlaybackSlider) listenerTarget, new ActionDispatcher(this, ie, 4));
    }
}
