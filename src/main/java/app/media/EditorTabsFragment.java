/*
 * Builds the bottom editing panel for the selected overlay: a strip of four text tabs above a
 * content area that is rebuilt on every tab switch. onViewCreated collects the tabs and opens tab
 * 0. selectTab keeps container child 0, drops the rest, and adds a grid list, two horizontal
 * entry/exit lists or two sliders, depending on the tab. onItemChosen turns a picked code into a
 * mode/style pair through DensityUtil.resolveCodeMapping, applies it on the host activity, plays a
 * preview animation on the item's timeline view and refreshes tab alpha. Tab alpha doubles as
 * state: an alpha of exactly 0.1 marks a tab that selectTab refuses to open.
 */
package app.media;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;

import java.util.ArrayList;

public final class EditorTabsFragment extends BaseFragment {
    /**
     * Tab strip; the top content view of each tab constrains its top to this view's id.
     */
    public HorizontalScrollView scrollView;
    /**
     * Root ConstraintLayout; child 0 is kept across tab switches and every later child belongs to
     * the open tab.
     */
    public ConstraintLayout container;
    /**
     * Single preview animator; starting a new one or switching tabs cancels the previous one.
     */
    public ValueAnimator animator;
    /**
     * Adapter for tab 0, created once per view so its selectedPosition survives tab switches; tabs
     * 1 and 2 build fresh adapters each time they open.
     */
    public DragDropAdapter adapter;
    /**
     * True only when an item is selected and it is not a ShadowStyle; passed to every adapter
     * built here.
     */
    public boolean isSimpleMode;
    /**
     * Tab TextViews in layout order; indexes 0 to 3 are read directly, so the layout must hold at
     * least four children.
     */
    public final ArrayList tabViews = new ArrayList();
    /**
     * Index of the open tab, or -1 before the first selectTab; selectTab returns early when asked
     * for this index.
     */
    public int selectedTab = -1;

    @Override
    public final void onDestroyView() {
        // Stops the preview and clears the timeline child's selected state before the view
        // hierarchy goes away.
        this.cancelAnimation();
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        VideoEditorActivity activity;

        this.scrollView = (HorizontalScrollView) view.findViewById(R.id.scrollView);
        activity = this.getHostActivity();
        this.isSimpleMode = activity.hasSelection() && !(activity.getSelectedItem() instanceof ShadowStyle);
        // Built before the tabs exist; selectTab(0) below attaches it to the grid.
        this.adapter = new DragDropAdapter(0, this.isSimpleMode, new IndexCallback(this, 0));

        final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.mContainer);
        int childCount = linearLayout.getChildCount();
        ArrayList tabViews = this.tabViews;
        // Cleared and reset so a recreated view keeps no tabs or index from an earlier view; a
        // stale selectedTab of 0 would make selectTab(0) return early and leave the content area
        // empty.
        tabViews.clear();
        this.selectedTab = -1;
        for (int index = 0; index < childCount; index++) {
            View childAt = linearLayout.getChildAt(index);
            TextView textView = childAt instanceof TextView ? (TextView) childAt : null;
            tabViews.add(textView);
            // The listener carries the tab index; every tab starts unstyled until selectTab styles
            // one.
            textView.setOnClickListener(new ItemClickListener2(this, index, 3));
            MediaUtils.applyButtonStyle(textView, false);
        }

        TextView textView = (TextView) tabViews.get(0);
        textView.setText(R.string.sample);

        TextView textView1 = (TextView) tabViews.get(1);
        textView1.setText(R.string.customize);

        TextView textView2 = (TextView) tabViews.get(2);
        textView2.setText(R.string.duration);

        TextView textView3 = (TextView) tabViews.get(3);
        textView3.setText(R.string.outline);

        // selectTab runs first, while tabs 1 to 3 still have their layout alpha; updateTabAlpha
        // then dims them to 0.1 if nothing is selected.
        this.selectTab(0);
        this.updateTabAlpha(activity);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The reference is kept because selectTab adds and removes views in this container.
        return this.container = ContainerFactory.createContainer(layoutInflater.getContext(), 4);
    }

    /**
     * Plays a five-pass linear preview on the timeline view, each pass lasting totalLength +
     * filledUnits milliseconds. ratio is filledUnits' share of that sum and goes with inverseRatio
     * to FadeUpdateListener; when filledUnits is zero or negative the split is 0.5 and the
     * duration is totalLength alone. Example: totalLength 300 and filledUnits 100 give ratio 0.25,
     * inverseRatio 0.75 and 400 ms per pass.
     */
    public final void animateProgress(final StickerView timelineView, final int totalLength, final int filledUnits) {
        float ratio = (filledUnits <= 0) ? 0.5f : ((float) filledUnits / (float)(totalLength + filledUnits));
        float inverseRatio = 1.0f - ratio;

        // Only one animator runs at a time; the old one is cancelled before it is replaced.
        if (this.animator != null) {
            this.animator.cancel();
        }

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // Four repeats means the 0 to 1 ramp plays five times in total.
        animator.setRepeatCount(4);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimationEndListener(timelineView));
        animator.addUpdateListener(new FadeUpdateListener(timelineView, inverseRatio, ratio));

        this.animator = animator;
        timelineView.setChildSelected(false);
        this.animator.setDuration(totalLength + filledUnits);
        this.animator.start();
    }

    /**
     * Unlike the cancels in animateProgress and selectTab, update listeners are removed first, so
     * the cancelled animator sends no further frames to FadeUpdateListener. It then deselects the
     * selected item's timeline child; the activity is null-checked here, unlike in the other
     * methods.
     */
    public final void cancelAnimation() {
        if (this.animator != null) {
            this.animator.removeAllUpdateListeners();
            this.animator.cancel();
        }
        EditorActivity activity = this.getHostActivity();
        if (activity != null && activity.hasSelection()) {
            activity.findTimelineView(activity.selectedId).setChildSelected(false);
        }
    }

    /**
     * Opens a tab: restyles the old and new tab buttons, then replaces the content area with views
     * for the new index. Asking for the open tab, or for a tab dimmed to exactly 0.1 alpha, does
     * nothing. Index 3 clears the content area and adds nothing.
     */
    public final void selectTab(int tabIndex) {
        boolean isEnabled;
        int scrollPosition = 0;
        if (this.selectedTab == tabIndex) {
            return;
        }

        ArrayList tabViews = this.tabViews;
        TextView tab = (TextView) tabViews.get(tabIndex);
        // Exact float comparison works because updateTabAlpha writes the same 0.1f literal.
        isEnabled = tab.getAlpha() != 0.1f;
        if (!isEnabled) {
            return;
        }

        // Switching tabs cancels the preview but keeps its listeners attached, unlike
        // cancelAnimation.
        if (this.animator != null) {
            this.animator.cancel();
        }

        // Deselect previous tab
        if (this.selectedTab > -1) {
            TextView prevTab = (TextView) tabViews.get(this.selectedTab);
            MediaUtils.applyButtonStyle(prevTab, false);
        }

        // Select new tab
        TextView newTab = (TextView) tabViews.get(tabIndex);
        MediaUtils.applyButtonStyle(newTab, true);

        EditorActivity activity = this.getHostActivity();
        // Reads the previous selectedTab, which is not yet updated: the grid mark is recomputed on
        // the first call (-1) and when leaving tabs 1 to 3, but not when leaving tab 0.
        if (this.selectedTab != 0 && activity.hasSelection()) {
            DragDropAdapter adapter = this.adapter;
            Overlay item = activity.getSelectedItem();
            short mode = item.mode;
            short style = item.style;
            int idx = 0;
            // Mark the item whose code maps to the current mode and style
            if (mode >= 0) {
                adapter.selectedPosition = -1;
                ArrayList items = adapter.items;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    // A leading row whose kind is -1 is never matched; every other row is checked
                    // in order and the first match wins.
                    if (i != 0 || ((ListItem) items.get(0)).kind != -1) {
                        ColorItem2 colorItem = DensityUtil.resolveCodeMapping(((ListItem) items.get(i)).kind);
                        if (colorItem.first == mode && colorItem.second == style) {
                            adapter.selectedPosition = i;
                            idx = i;
                            break;
                        }
                    }
                }
            }
            // Scroll target trails the match by four: match 10 gives 6, while matches 0 to 4 keep
            // their own index.
            if (idx > 4) {
                scrollPosition = idx - 4;
            } else {
                scrollPosition = idx;
            }

        }

        this.selectedTab = tabIndex;
        ViewGroup container = this.container;
        int childCount = container.getChildCount();

        // Removing index 1 childCount-1 times strips everything after child 0; removing at a
        // rising index would skip views as the children shift down.
        for (int d = 1; d < childCount; d++) {
            container = this.container;
            container.removeViewAt(1);
        }

        if (tabIndex == 0) {
            boolean result = false;
            Context context = this.getContext(); RecyclerView recyclerView = new RecyclerView(context, null);
            recyclerView.setId(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(null);
            Object lookupValue = GridLayoutManager.DEFAULT_SPAN_COUNT;
            recyclerView.getContext();
            // Four spans, orientation 0 (horizontal), not reversed; the adapter's touchHelper
            // supplies span sizes.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(null, 4, 0, false);
            DragDropAdapter dragDropAdapter = this.adapter;
            gridLayoutManager.setSpanSizeLookup(dragDropAdapter.touchHelper);
            // Scrolls only when scrollPosition exceeds 3 * 4 = 12: match 20 gives 16 and scrolls,
            // match 15 gives 11 and does not.
            if (scrollPosition > 3 * 4) {
                gridLayoutManager.scrollToPosition(scrollPosition);
            }
            recyclerView.setLayoutManager(gridLayoutManager);
            MediaUtils.setFadingEdges(recyclerView);
            dragDropAdapter = this.adapter;
            recyclerView.setAdapter(dragDropAdapter);

            // MATCH_PARENT width and 0 height, so the list stretches from the tab strip's bottom
            // to the parent's bottom (0 is the parent id).
            ConstraintParams params = new ConstraintParams(-1, 0);
            params.topToBottom = this.scrollView.getId();
            params.bottomToBottom = 0;
            params.verticalWeight = 1.0f;
            recyclerView.setLayoutParams(params);
            container = this.container;
            container.addView(recyclerView);
        } else if (tabIndex == 1) {
            EditorActivity editorActivity = this.getHostActivity();
            Overlay item = editorActivity.getSelectedItem();
            RecyclerView firstList = new RecyclerView(editorActivity, null);
            firstList.setId(R.id.recyclerView);
            firstList.setHasFixedSize(true);
            firstList.setItemAnimator(null);
            MediaUtils.setFadingEdges(firstList);
            // First list matches the item's style and sits at the bottom under the exit label;
            // each list gets its own adapter, with callback index 1 here and 2 for the second.
            DragDropAdapter firstAdapter = new DragDropAdapter(1, this.isSimpleMode, new IndexCallback(this, 1));
            short style = item.style;
            int firstPosition = 0;
            // Mark the item whose code maps to the current style
            if (style >= 0) {
                firstAdapter.selectedPosition = -1;
                ArrayList items = firstAdapter.items;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    if (i != 0 || ((ListItem) items.get(0)).kind != -1) {
                        ColorItem2 colorItem = DensityUtil.resolveCodeMapping(((ListItem) items.get(i)).kind);
                        // Both halves of the mapped pair must equal style, so only codes mapping
                        // to (style, style) are marked.
                        if (colorItem.first == style && colorItem.second == style) {
                            firstAdapter.selectedPosition = i;
                            firstPosition = i;
                            break;
                        }
                    }
                }
            }
            // A match beyond 4 is pulled back by two, and the list scrolls only when the result is
            // above 2: match 7 scrolls to 5, match 3 to 3, match 2 not at all.
            if (firstPosition > 4) {
                firstPosition -= 2;
            }
            firstList.setAdapter(firstAdapter);
            LinearLayoutManager firstManager = new LinearLayoutManager(null, 0, false);
            if (firstPosition > 2) {
                firstManager.scrollToPosition(firstPosition);
            }
            firstList.setLayoutManager(firstManager);

            // 38 dp high, pinned to the parent bottom with an 8 dp gap.
            ConstraintParams firstParams = new ConstraintParams(-1, DensityUtil.dpToPxInt(38));
            firstParams.bottomToBottom = 0;
            firstParams.setMargins(0, 0, 0, DensityUtil.dpToPxInt(8));
            firstList.setLayoutParams(firstParams);

            RecyclerView secondList = new RecyclerView(editorActivity, null);
            secondList.setId(R.id.recyclerView2);
            secondList.setHasFixedSize(true);
            secondList.setItemAnimator(null);
            MediaUtils.setFadingEdges(secondList);
            // Second list matches the item's mode and sits between the tab strip and the first
            // list, under the entry label.
            DragDropAdapter secondAdapter = new DragDropAdapter(1, this.isSimpleMode, new IndexCallback(this, 2));
            short mode = item.mode;
            int secondPosition = 0;
            // Mark the item whose code maps to the current mode
            if (mode >= 0) {
                secondAdapter.selectedPosition = -1;
                ArrayList items = secondAdapter.items;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    if (i != 0 || ((ListItem) items.get(0)).kind != -1) {
                        ColorItem2 colorItem = DensityUtil.resolveCodeMapping(((ListItem) items.get(i)).kind);
                        if (colorItem.first == mode && colorItem.second == mode) {
                            secondAdapter.selectedPosition = i;
                            secondPosition = i;
                            break;
                        }
                    }
                }
            }
            if (secondPosition > 4) {
                secondPosition -= 2;
            }
            secondList.setAdapter(secondAdapter);
            LinearLayoutManager secondManager = new LinearLayoutManager(null, 0, false);
            if (secondPosition > 2) {
                secondManager.scrollToPosition(secondPosition);
            }
            secondList.setLayoutManager(secondManager);

            ConstraintParams secondParams = new ConstraintParams(-1, DensityUtil.dpToPxInt(38));
            secondParams.bottomToTop = firstList.getId();
            secondParams.topToBottom = this.scrollView.getId();
            secondList.setLayoutParams(secondParams);

            TextView label1 = new TextView(editorActivity);
            label1.setId(R.id.textView1);
            label1.setTextColor(-6381922);
            label1.setText(R.string.entry);
            label1.setTextSize(12.0f);
            label1.setAlpha(0.5f);
            label1.setTypeface(AppUtils.getIranYekanTypeface(label1.getContext(), 2));
            label1.setMaxLines(1);
            // Wrap-content label at the start edge, 12 dp above the second list; the divider below
            // it gets 0 width with left and right constraints to the label, so it spans exactly
            // the label's width.
            ConstraintParams label1Params = new ConstraintParams(-2, -2);
            label1Params.startToStart = 0;
            label1Params.bottomToTop = secondList.getId();
            label1Params.setMarginStart(DensityUtil.dpToPxInt(8));
            label1Params.bottomMargin = DensityUtil.dpToPxInt(12);
            label1.setLayoutParams(label1Params);

            View divider1 = new View(editorActivity);
            divider1.setId(R.id.view1);
            divider1.setBackgroundColor(-6381922);
            divider1.setAlpha(0.5f);
            ConstraintParams divider1Params = new ConstraintParams(0, DensityUtil.dpToPxInt(1));
            divider1Params.leftToLeft = label1.getId();
            divider1Params.rightToRight = label1.getId();
            divider1Params.topToBottom = label1.getId();
            divider1Params.horizontalWeight = 1.0f;
            divider1Params.setMargins(0, DensityUtil.dpToPxInt(4), 0, 0);
            divider1.setLayoutParams(divider1Params);

            TextView label2 = new TextView(editorActivity);
            label2.setId(R.id.textView2);
            label2.setTextColor(-6381922);
            label2.setText(R.string.exit);
            label2.setTextSize(12.0f);
            label2.setTypeface(AppUtils.getIranYekanTypeface(label2.getContext(), 2));
            label2.setAlpha(0.5f);
            label2.setMaxLines(1);
            ConstraintParams label2Params = new ConstraintParams(-2, -2);
            label2Params.startToStart = 0;
            label2Params.bottomToTop = firstList.getId();
            label2Params.setMarginStart(DensityUtil.dpToPxInt(8));
            label2Params.bottomMargin = DensityUtil.dpToPxInt(12);
            label2.setLayoutParams(label2Params);

            View divider2 = new View(editorActivity);
            divider2.setId(R.id.view2);
            divider2.setBackgroundColor(-6381922);
            divider2.setAlpha(0.5f);
            ConstraintParams divider2Params = new ConstraintParams(0, DensityUtil.dpToPxInt(1));
            divider2Params.leftToLeft = label2.getId();
            divider2Params.rightToRight = label2.getId();
            divider2Params.topToBottom = label2.getId();
            divider2Params.horizontalWeight = 1.0f;
            divider2Params.setMargins(0, DensityUtil.dpToPxInt(4), 0, 0);
            divider2.setLayoutParams(divider2Params);

            container = this.container;
            container.addView(firstList);

            container = this.container;
            container.addView(secondList);

            container = this.container;
            container.addView(label1);

            container = this.container;
            container.addView(divider1);

            container = this.container;
            container.addView(label2);

            container = this.container;
            container.addView(divider2);
        } else if (tabIndex == 2) {
            EditorActivity activity2 = this.getHostActivity();
            Overlay item = activity2.getSelectedItem();
            StickerView child = activity2.findTimelineView(activity2.selectedId);
            boolean modeInRange;

            short mode = item.mode;
            // Modes 10 to 80 inclusive count as in range; such items keep only the upper slider
            // visible, and the rest is hidden at the end of this branch.
            if (10 <= mode && mode < 81) {
                modeInRange = true;
            } else {
                modeInRange = false;
            }
            RangeSlider2 rangeSlider = new RangeSlider2(activity2);
            rangeSlider.setId(R.id.wheelView);
            // Both sliders cover 0..199 and start at (value - 50) / 50 with integer division, e.g.
            // height 1050 gives 20 and height 80 gives 0.
            rangeSlider.setRange(0, 199);
            rangeSlider.setProgressInternal((item.height + -(10 * 5))/50, true);
            // The bottom slider is seeded from height and wired with listener index 0, formatter 2
            // and DeferredApply flag 1; the upper one uses width with 1, 3 and 0.
            rangeSlider.setProgressListener(new ValueSeekListener(item, 0));
            rangeSlider.setTextChangeListener(new LabelFormatter(2));
            rangeSlider.setEventListener(new DeferredApply(this, child, item, modeInRange, 1));
            ConstraintParams sliderParams = new ConstraintParams(-1, DensityUtil.dpToPxInt(46));
            sliderParams.bottomToBottom = 0;
            sliderParams.setMargins(DensityUtil.dpToPxInt(16), 0, DensityUtil.dpToPxInt(16), DensityUtil.dpToPxInt(8));
            rangeSlider.setLayoutParams(sliderParams);

            RangeSlider2 rangeSlider2 = new RangeSlider2(activity2);
            rangeSlider2.setId(R.id.wheelView2);
            rangeSlider2.setRange(0, 199);
            rangeSlider2.setProgressInternal((item.width + -(10 * 5))/50, true);
            rangeSlider2.setProgressListener(new ValueSeekListener(item, 1));
            rangeSlider2.setTextChangeListener(new LabelFormatter(3));
            rangeSlider2.setEventListener(new DeferredApply(this, child, item, modeInRange, 0));
            ConstraintParams sliderParams2 = new ConstraintParams(-1, DensityUtil.dpToPxInt(46));
            // Upper slider sits between the tab strip and the bottom slider; the entry label goes
            // above it and the exit label above the bottom slider.
            sliderParams2.bottomToTop = rangeSlider.getId();
            sliderParams2.topToBottom = this.scrollView.getId();
            sliderParams2.setMargins(DensityUtil.dpToPxInt(16), 0, DensityUtil.dpToPxInt(16), 0);
            rangeSlider2.setLayoutParams(sliderParams2);

            TextView label1 = new TextView(activity2);
            label1.setId(R.id.textView1);
            label1.setTextColor(-6381922);
            label1.setText(R.string.entry);
            label1.setTextSize(12.0f);
            label1.setAlpha(0.5f);
            label1.setTypeface(AppUtils.getIranYekanTypeface(label1.getContext(), 2));
            label1.setSingleLine();
            ConstraintParams label1Params = new ConstraintParams(-2, -2);
            label1Params.startToStart = 0;
            label1Params.bottomToTop = rangeSlider2.getId();
            label1Params.setMarginStart(DensityUtil.dpToPxInt(8));
            label1Params.bottomMargin = DensityUtil.dpToPxInt(4);
            label1.setLayoutParams(label1Params);

            View divider1 = new View(activity2); divider1.setId(R.id.view1);
            divider1.setBackgroundColor(-6381922);
            divider1.setAlpha(0.5f);
            ConstraintParams divider1Params = new ConstraintParams(0, DensityUtil.dpToPxInt(1));
            divider1Params.leftToLeft = label1.getId();
            divider1Params.rightToRight = label1.getId();
            divider1Params.topToBottom = label1.getId();
            divider1Params.horizontalWeight = 1.0f;
            divider1Params.setMargins(0, DensityUtil.dpToPxInt(4), 0, 0);
            divider1.setLayoutParams(divider1Params);

            TextView label2 = new TextView(activity2);
            label2.setId(R.id.textView2);
            label2.setTextColor(-6381922);
            label2.setText(R.string.exit);
            label2.setTextSize(12.0f);
            label2.setTypeface(AppUtils.getIranYekanTypeface(label2.getContext(), 2));
            label2.setAlpha(0.5f);
            label2.setSingleLine();
            ConstraintParams label2Params = new ConstraintParams(-2, -2);
            label2Params.startToStart = 0;
            label2Params.bottomToTop = rangeSlider.getId();
            label2Params.setMarginStart(DensityUtil.dpToPxInt(8));
            label2Params.bottomMargin = DensityUtil.dpToPxInt(4);
            label2.setLayoutParams(label2Params);

            View divider2 = new View(activity2);
            divider2.setId(R.id.view2);
            divider2.setBackgroundColor(-6381922);
            divider2.setAlpha(0.5f);
            ConstraintParams divider2Params = new ConstraintParams(0, DensityUtil.dpToPxInt(1));
            divider2Params.leftToLeft = label2.getId();
            divider2Params.rightToRight = label2.getId();
            divider2Params.topToBottom = label2.getId();
            divider2Params.horizontalWeight = 1.0f;
            divider2Params.setMargins(0, DensityUtil.dpToPxInt(4), 0, 0);
            divider2.setLayoutParams(divider2Params);

            container = this.container;
            container.addView(rangeSlider2);
            container = this.container;
            container.addView(label1);
            container = this.container;
            container.addView(divider1);
            container = this.container;
            container.addView(rangeSlider);
            container = this.container;
            container.addView(label2);
            container = this.container;
            container.addView(divider2);

            // INVISIBLE rather than GONE keeps the bottom slider's space, so the upper slider
            // stays where it sits when all views are shown.
            if (modeInRange) {
                rangeSlider.setVisibility(View.INVISIBLE);
                label2.setVisibility(View.INVISIBLE);
                label1.setVisibility(View.INVISIBLE);
                divider2.setVisibility(View.INVISIBLE);
                divider1.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Applies a code picked in a list: tab 0 takes both mode and style from resolveCodeMapping,
     * tab 1 only mode (the first half), and any other value only style (the second half). The half
     * not taken keeps the item's value but is reset to 0 when it lies in 10..80. It then restyles
     * ShadowStyle items, calls applyItemBounds, previews the result and refreshes tab alpha;
     * without a selection it does nothing.
     */
    public final void onItemChosen(int tab, int code) {
        VideoEditorActivity activity = this.getHostActivity();
        if (!activity.hasSelection()) {
            return;
        }
        Overlay item = activity.getSelectedItem();
        // Flags for applyItemBounds: isDecreasing is false only for tab values other than 0 and 1,
        // isLandscape false only for tab 1.
        boolean isDecreasing = true;
        int newHeight = 0;
        short mode;
        short style;
        boolean isLandscape;
        if (tab != 0) {
            if (tab != 1) {
                mode = item.mode;
                if (10 <= mode && mode < 81) {
                    mode = 0;
                }
                style = (short) DensityUtil.resolveCodeMapping(code).second;
                isLandscape = true;
                isDecreasing = false;
            } else {
                mode = (short) DensityUtil.resolveCodeMapping(code).first;
                style = item.style;
                if (10 <= style && style < 81) {
                    style = 0;
                }
                isLandscape = false;
            }
        } else {
            ColorItem2 colorItem = DensityUtil.resolveCodeMapping(code);
            mode = (short) colorItem.first;
            style = (short) colorItem.second;
            isLandscape = true;
        }
        StickerView chilcontainer = activity.findTimelineView(activity.selectedId);

        // ShadowStyle items get fontWeight cleared and their first child's outline recoloured from
        // shadowColor before bounds are applied.
        if (item instanceof ShadowStyle) {
            ShadowStyle shadowStyle = (ShadowStyle)item;
            shadowStyle.fontWeight = 0;
            View child = chilcontainer.getChildAt(0);
            ShadowTextView shadowTextView = child instanceof ShadowTextView ?(ShadowTextView)child :null;
            shadowTextView.setOutlineColor(shadowStyle.shadowColor);
        }
        activity.applyItemBounds(mode, style, isDecreasing, isLandscape);
        // Read after applyItemBounds so the preview uses the updated width, height and mode.
        int newWidth = item.width;
        short currentMode = item.mode;
        // newHeight stays 0, so modes 10..80 preview with filledUnits 0 and a 0.5 split; otherwise
        // height is used, e.g. width 1000 and height 500 give ratio 1/3 over 1500 ms.
        int duration = 10 > currentMode || currentMode >= 81 ? item.height : newHeight;
        this.animateProgress(chilcontainer, newWidth, duration);
        this.updateTabAlpha(activity);
    }

    /**
     * Marks tabs 1 to 3 disabled with alpha exactly 0.1 when nothing is selected, and sets them to
     * 0.5 when an item is selected and tab 0 is open; with a selection and another tab open their
     * alphas stay as they are. Tab 3 is hidden with GONE on every call.
     */
    public final void updateTabAlpha(VideoEditorActivity activity) {
        if (!activity.hasSelection()) {
            ArrayList tabViews = this.tabViews;
            TextView textView1 = (TextView) tabViews.get(1);
            textView1.setAlpha(0.1f);
            textView1 = (TextView) tabViews.get(2);
            textView1.setAlpha(0.1f);
            textView1 = (TextView) tabViews.get(3);
            textView1.setAlpha(0.1f);
        } else if (this.selectedTab == 0) {
            ArrayList tabViews = this.tabViews;
            TextView textView1 = (TextView) tabViews.get(1);
            textView1.setAlpha(0.5f);
            textView1 = (TextView) tabViews.get(2);
            textView1.setAlpha(0.5f);
            textView1 = (TextView) tabViews.get(3);
            textView1.setAlpha(0.5f);
        }

        TextView textView2 = (TextView) this.tabViews.get(3);
        textView2.setVisibility(View.GONE);
    }
}
