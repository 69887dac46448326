/*
 * Runs a panel for one quality track of the editor timeline, with a horizontal list of
 * aspect-ratio entries and a row of five fitting options. onCreateView builds the views in code.
 * onViewCreated finds them by id, wires the clicks, picks the track, labels the options by
 * comparing the track's aspect with the crop ratio, and then fills and preselects the ratio list.
 * The labels and icons lists run in parallel and are indexed by option position, and selectedIndex
 * marks the highlighted option. A tap reaches selectItem, which highlights the option, stores it
 * in the timeline's easings under trackIndex and may call applyZoom, which changes the crop and
 * updates the option previews.
 */
package app.media;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.SlideActivity;
import com.talribex.videoeditor.activity.TrimActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class AspectRatioFragment extends BaseFragment2 {
    public RecyclerView recyclerView;
    /**
     * Ratio list adapter; onViewCreated fills it with addRatioItems and sets its selectedIndex
     * before attaching it to recyclerView.
     */
    public final OptionsAdapter adapter = new OptionsAdapter((Invokable) new ActionHandler(6, this));
    /**
     * Option labels by position, kept aligned with icons; a row whose second child is not a
     * TextView adds null so that positions still match.
     */
    public final ArrayList labels = new ArrayList<>(5);
    /**
     * Option preview icons by position, taken from each row's first child; the capacity of 5
     * matches the five rows built in onCreateView.
     */
    public final ArrayList icons = new ArrayList<>(5);
    /**
     * Position of the highlighted option, or -1 before the first selectItem call, in which case
     * there is no previous highlight to reset.
     */
    public int selectedIndex = -1;

    /**
     * Runs after onCreateView, so the lookups by R.id.recyclerView and R.id.fContainer depend on
     * the ids set there.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.fContainer);
        int count = container.getChildCount();
        // Each row of the option bar is a LinearLayout whose child 0 is the icon and child 1 the
        // label, so both lists grow by one entry per row.
        int i = 0;
        while (i < count) {
            View child = container.getChildAt(i);
            LinearLayout layout = child instanceof LinearLayout ? (LinearLayout) child : null;
            View childAt = layout.getChildAt(0);
            if (childAt instanceof ColorCircleView) {
                icons.add((ColorCircleView) childAt);
            } else {
                icons.add(null);
            }
            View childAt2 = layout.getChildAt(1);
            if (childAt2 instanceof TextView) {
                labels.add((TextView) childAt2);
            } else {
                labels.add(null);
            }
            // Kind 1 of ItemClickListener2 calls selectItem(i, false, true), so a tap highlights,
            // stores and applies the option.
            layout.setOnClickListener(new ItemClickListener2(this, i, 1));
            i++;
        }
        VideoEditorActivity activity = this.getVideoEditorActivity();
        boolean hasMultipleFrames = false;
        // trackIndex picks the timeline entry that the aspect, the crop and the stored option are
        // read from and written to for the rest of this fragment.
        this.trackIndex = activity.getDefaultQuality();
        // A slide activity hides the whole option bar; any other activity is treated as a trim
        // activity.
        if (activity instanceof SlideActivity) {
            container.setVisibility(View.GONE);
            hasMultipleFrames = false;
        } else {
            AnimatedFrames project = (activity instanceof TrimActivity ? (TrimActivity) activity : null).project;
            // The project is kept only when it reports multiple frames, and then option 0 is
            // hidden; selectItem ignores non-silent requests for a hidden option.
            project = project.hasMultipleFrames() ? project : null;
            boolean multiFrame = project != null;
            if (multiFrame) {
                ColorCircleView colorCircle = (ColorCircleView) icons.get(0);
                colorCircle.setVisibility(View.GONE);
                TextView textView = (TextView) labels.get(0);
                textView.setVisibility(View.GONE);
            }
            // frameAspect, which is passed to addRatioItems, ends up true only for a non-slide
            // activity whose project does not report multiple frames.
            hasMultipleFrames = !multiFrame;
        }
        boolean frameAspect = hasMultipleFrames;
        float targetAspect = activity.getTimeline().getAspectAt(this.trackIndex);
        // isPortrait is true when the track's aspect exceeds the crop ratio; it chooses between
        // the bottom/top and right/left labels and sets the preview orientation.
        boolean isPortrait = targetAspect > activity.getTimeline().cropRatio;
        // Dividing the smaller value by the larger keeps the preview scale at most 1: aspect 1.78
        // against crop 1.0 gives isPortrait true and 1.0/1.78 ≈ 0.56, while aspect 0.5 against
        // crop 1.0 gives false and 0.5.
        float scaleValue = isPortrait ? activity.getTimeline().cropRatio / targetAspect : targetAspect / activity.getTimeline().cropRatio;
        // A zero aspect yields a zero scale, so the scale falls back to 1.
        if (scaleValue == 0.0f) {
            scaleValue = 1.0f;
        }
        int index = 0;
        Iterator iterator = labels.iterator();
        while (iterator.hasNext()) {
            int currentIndex = index + 1;
            TextView label = (TextView) iterator.next();
            ColorCircleView colorCircle = (ColorCircleView) icons.get(index);
            // Options 0 and 1 show the icon unscaled; options 2 to 4 show the computed zoom, and
            // each alignment gets its own icon gravity value.
            switch (index) {
                case 0:
                    label.setText(R.string.normal);
                    colorCircle.setGravity(0);
                    colorCircle.scaleFactor = 1.0f;
                    break;
                case 1:
                    label.setText(R.string.fit_video);
                    colorCircle.setGravity(0);
                    colorCircle.scaleFactor = 1.0f;
                    break;
                case 2:
                    label.setText(R.string.center);
                    colorCircle.setGravity(0);
                    colorCircle.setZoom(scaleValue, isPortrait);
                    break;
                case 3:
                    int labelResId = isPortrait ? R.string.bottom : R.string.right;
                    label.setText(labelResId);
                    colorCircle.setGravity(1);
                    colorCircle.setZoom(scaleValue, isPortrait);
                    break;
                case 4:
                    labelResId = isPortrait ? R.string.top : R.string.left;
                    label.setText(labelResId);
                    colorCircle.setGravity(2);
                    colorCircle.setZoom(scaleValue, isPortrait);
            }
            index = currentIndex;
        }
        OptionsAdapter adapter = this.adapter;
        // frameAspect decides which ratio entries addRatioItems adds.
        adapter.addRatioItems(activity, frameAspect);
        float currentRatio = activity.getTimeline().cropRatio;
        ArrayList items = adapter.items;
        int size = items.size();
        // Select the entry matching the current ratio, or append a custom one
        int entryIndex = 0;
        while (true) {
            if (entryIndex >= size) {
                // The comparison is an exact float match. A crop ratio that matches no entry gets
                // a custom entry appended, labelled with two decimals (1.3333 becomes "1.33:1"),
                // and that last entry is selected.
                LabelEntry entry = new LabelEntry(currentRatio, -1, String.format("%.2f:1", Arrays.copyOf(new Object[]{Float.valueOf(currentRatio)}, 1)));
                items.add(entry);
                adapter.selectedIndex = items.size() - 1;
                break;
            }
            LabelEntry item = (LabelEntry) items.get(entryIndex);
            if (item.value == currentRatio) {
                adapter.selectedIndex = entryIndex;
                break;
            }
            entryIndex++;
        }
        // For a selection past position 3, position selectedIndex - 2 is scrolled into view, e.g.
        // 4 for selection 6; earlier selections already sit near the start of the list.
        if (adapter.selectedIndex > 3) {
            this.recyclerView.getLayoutManager().scrollToPosition(adapter.selectedIndex - 2);
        }
        // Silent: restores the stored option for trackIndex without writing it back or
        // applying zoom.
        this.selectItem(((Number) activity.getTimeline().easings.get(this.trackIndex)).intValue(), true, false);
        // The adapter is attached only after its items and selectedIndex are final.
        this.recyclerView.setAdapter(adapter);
    }

    /**
     * Builds a full-size ConstraintLayout holding a horizontal ratio list 100dp high and, tied
     * below it, a horizontally centred bar of option rows; the ids set here are the ones
     * onViewCreated looks up.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        ConstraintLayout root = new ConstraintLayout(context);
        root.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        RecyclerView recycler = new RecyclerView(context, null);
        recycler.setId(R.id.recyclerView);
        recycler.setNestedScrollingEnabled(false);
        // Orientation 0 is horizontal, not reversed.
        recycler.setLayoutManager(new LinearLayoutManager(null, 0, false));
        ConstraintParams params = new ConstraintParams(-1, DensityUtil.dpToPxInt(100));
        // 0 is the parent id, so the list starts at the parent's start edge; the 5dp bottom margin
        // separates it from the option bar.
        params.startToStart = 0;
        params.setMargins(0, 0, 0, DensityUtil.dpToPxInt(5));
        recycler.setLayoutParams(params);
        LinearLayout ratioBar = new LinearLayout(context);
        ratioBar.setOrientation(0);
        ratioBar.setId(R.id.fContainer);
        ratioBar.setGravity(1);
        ConstraintParams layoutParams = new ConstraintParams(-1, -2);
        layoutParams.topToTop = 0;
        // The bar is positioned below the list by the list's id, which is why setId runs before
        // this line.
        layoutParams.topToBottom = recycler.getId();
        ratioBar.setLayoutParams(layoutParams);
        // Exactly five rows, matching the five cases that label the options in onViewCreated.
        ratioBar.addView(AdsUtils.createCompactLayout(context));
        ratioBar.addView(AdsUtils.createCompactLayout(context));
        ratioBar.addView(AdsUtils.createCompactLayout(context));
        ratioBar.addView(AdsUtils.createCompactLayout(context));
        ratioBar.addView(AdsUtils.createCompactLayout(context));
        root.addView(ratioBar);
        root.addView(recycler);
        return root;
    }

    /**
     * Applies a new crop value for trackIndex and refreshes the option previews, doing nothing
     * when the crop ratio already equals scale. createAnimPair supplies the preview scale and
     * orientation, and the activity is told that the aspect changed. The stored option is then
     * reselected with force false, so selectItem does not call back into this method.
     */
    public final void applyZoom(float scale) {
        VideoEditorActivity activity = getVideoEditorActivity();
        if (activity.getTimeline().cropRatio != scale) {
            dirty = true;
            ValuePair zoomSettings = MediaUtils.createAnimPair(scale, trackIndex, activity);
            activity.onAspectRatioChanged();
            int easingStyle = ((Number) activity.getTimeline().easings.get(trackIndex)).intValue();
            selectItem(easingStyle, false, false);
            Timeline2 timeline = activity.getTimeline();
            // A rotated frame at trackIndex swaps the orientation, which switches its edge labels
            // between bottom/top and right/left.
            boolean flipped = (timeline instanceof AnimatedFrames ? (AnimatedFrames) timeline : null) != null ? ((AnimatedFrames) timeline).isRotated(trackIndex) : false;
            boolean isFullscreen = (Boolean) zoomSettings.mirrored;
            if (flipped) {
                isFullscreen = !isFullscreen;
            }
            float actualScale = ((Number) zoomSettings.scale).floatValue();
            int index = 0;
            Iterator iterator = icons.iterator();
            while (iterator.hasNext()) {
                int currentIndex = index + 1;
                ColorCircleView circleView = (ColorCircleView) iterator.next();
                // Only options 2 to 4 carry a zoom preview, and only 3 and 4 have
                // orientation-dependent labels; options 0 and 1 keep what onViewCreated set.
                if (index > 1) {
                    circleView.setZoom(actualScale, isFullscreen);
                    ArrayList labelList = labels;
                    int resId;
                    TextView textView;
                    switch (index) {
                        case 3:
                            resId = isFullscreen ? R.string.bottom : R.string.right;
                            textView = (TextView) labelList.get(index);
                            textView.setText(resId);
                            break;
                        case 4:
                            resId = isFullscreen ? R.string.top : R.string.left;
                            textView = (TextView) labelList.get(index);
                            textView.setText(resId);
                            break;
                    }
                }
                index = currentIndex;
            }
        }
    }

    /**
     * Highlights option index and, unless silent, stores it under trackIndex; a non-silent request
     * for a hidden option returns before anything changes. With force set and a positive crop
     * ratio, option 0 selects the ratio adapter's entry 0 and any other option calls
     * applyZoom(-1.0f), whose own reselection uses force false, so the two methods do not loop.
     */
    public final void selectItem(int index, boolean silent, boolean force) {
        if (!silent && ((ColorCircleView) icons.get(index)).getVisibility() == View.GONE) {
            return;
        }
        EditorActivity activity = getVideoEditorActivity();
        // The previous option's label and icon go back to the idle colours before the new one is
        // highlighted; when index equals selectedIndex the same option is simply highlighted
        // again.
        if (selectedIndex >= 0) {
            TextView prevTextView = (TextView) labels.get(selectedIndex);
            prevTextView.setTextColor(DensityUtil.withAlphaInt(-2892066, 120));
            ColorCircleView prevIcon = (ColorCircleView) icons.get(selectedIndex);
            prevIcon.setColor(-14538198);
        }
        TextView textView = (TextView) labels.get(index);
        textView.setTextColor(-2958630);
        ColorCircleView icon = (ColorCircleView) icons.get(index);
        icon.setColor(-2958630);
        selectedIndex = index;
        if (!silent) {
            // Stored per trackIndex, alongside the other per-quality values on the timeline.
            activity.getTimeline().easings.set(trackIndex, index);
        }
        if (force && activity.getTimeline().cropRatio > 0.0f) {
            if (index == 0) {
                adapter.selectItem(0);
            } else {
                applyZoom(-1.0f);
            }
        }
    }
}
