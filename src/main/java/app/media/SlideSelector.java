/*
 * Builds the panel for choosing a slide clip's transition effect: a horizontal option list, an
 * apply-to-all toggle that appears only when there are at least two clips, and a 0 to 100 slider
 * above the list. On view creation it decides which clip is edited and highlights the option whose
 * left value equals that clip's style. It shows the slider only when that option is enabled,
 * seeding it from the clip's position.
 */
package app.media;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.SlideActivity;

import java.util.ArrayList;

public final class SlideSelector extends BaseFragment {

    public RecyclerView recyclerView;
    public TextView checkBox;
    public RangeSlider2 seekBar;
    public ToolAdapter adapter;
    public int selectedIndex = -1;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recyclerView);
        checkBox = view.findViewById(R.id.checkBox);
        seekBar = view.findViewById(R.id.seekBar);

        VideoEditorActivity host = getEditor();
        SlideActivity activity = host instanceof SlideActivity ? (SlideActivity) host : null;
        VideoTimeline guideline = activity.timeline;
        boolean hasAlert = guideline.clips2.size() > 1;
        BaseBundle args = getArguments();
        // An "AA" argument of 0 or more pins the selection to that clip and clears applyToAll.
        // With no argument, or a negative one, the activity's current index is used.
        int initialIndex = args != null ? args.getInt("AA", -1) : -1;
        if (initialIndex >= 0) {
            selectedIndex = initialIndex;
            activity.applyToAll = false;
        } else {
            selectedIndex = activity.currentIndex;
            // The last clip has no transition after it, so the selection steps back one. Index 0
            // is never decremented.
            if (selectedIndex > 0 && activity.timeline.isLastClip(selectedIndex)) {
                selectedIndex--;
            }
        }
        if (hasAlert) {
            checkBox.setActivated(activity.applyToAll);
            checkBox.setOnClickListener(new ClickDispatcher(11, this));
        } else {
            checkBox.setVisibility(View.GONE);
        }
        // The second flag is true only when no index argument was supplied.
        adapter = new ToolAdapter(hasAlert, initialIndex < 0, new DelegateHolder(this));
        seekBar.setProgressListener(new ActionHandler(13, this));
        seekBar.setEventListener(new SliderEventListener(8, this));
        ToolAdapter adapter1 = this.adapter;
        int effectType = activity.timeline.clips2.get(selectedIndex).style;
        ArrayList items = adapter1.items;
        int count = items.size();
        int position = 0;
        // Select the option matching the clip's effect; the first one is used when none matches.
        for (int index = 0; index < count; index++) {
            if (((TrimRect) items.get(index)).left == effectType) {
                adapter1.accentColor = index;
                position = index;
                break;
            }
        }
        // Scrolls so the match sits about three slots from the start; position 5 scrolls to item
        // 2. Positions up to 3 leave the list where it is.
        if (position > 3) {
            recyclerView.getLayoutManager().scrollToPosition(position - 3);
        }
        if (((TrimRect) adapter1.items.get(position)).enabled) {
            seekBar.setVisibility(View.VISIBLE);
            applySeekBarProgress(activity);
        } else {
            seekBar.setVisibility(View.GONE);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        ConstraintLayout rootLayout = new ConstraintLayout(context);
        // -1 is match-parent on both axes.
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        RecyclerView recyclerView = new RecyclerView(context, null);
        recyclerView.setId(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        BitReader.setFadingEdges(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(null, 0, false));
        BitReader.setFadingEdges(recyclerView);
        ConstraintParams recyclerParams = new ConstraintParams(-1, DensityUtil.dpToPxInt(100));
        recyclerParams.bottomToBottom = 0;
        recyclerParams.setMargins(0, 0, 0, DensityUtil.dpToPxInt(6));
        recyclerView.setLayoutParams(recyclerParams);

        CheckBoxView appliedText = new CheckBoxView(context);
        appliedText.setId(R.id.checkBox);
        appliedText.setText(R.string.apply_to_all);
        appliedText.applyStyle();
        ConstraintParams checkBoxParams = new ConstraintParams(-2, -2);
        checkBoxParams.leftToLeft = 0;
        checkBoxParams.bottomToBottom = 0;
        checkBoxParams.setMargins(DensityUtil.dpToPxInt(16), DensityUtil.dpToPxInt(16), 0, 0);
        appliedText.setLayoutParams(checkBoxParams);

        RangeSlider2 seekBar = new RangeSlider2(context);
        seekBar.setId(R.id.seekBar);
        seekBar.setBottomOffset(DensityUtil.dpToPxInt(6));
        seekBar.setRange(0, 100);
        ConstraintParams seekParams = new ConstraintParams(-1, DensityUtil.dpToPxInt(48));
        // Anchors the slider's bottom to the list's top, so it sits above the list with a 24 dp
        // gap.
        seekParams.bottomToTop = recyclerView.getId();
        seekParams.setMargins(DensityUtil.dpToPxInt(12), 0, DensityUtil.dpToPxInt(12), DensityUtil.dpToPxInt(24));
        seekBar.setLayoutParams(seekParams);

        rootLayout.addView(recyclerView);
        rootLayout.addView(appliedText);
        rootLayout.addView(seekBar);
        return rootLayout;
    }

    public final void applySeekBarProgress(SlideActivity activity) {
        // The clip's position is a fraction; Math.round maps 0.375 to 38 on the 0 to 100 slider.
        seekBar.setProgressInternal(Math.round(activity.timeline.clips2.get(
                selectedIndex).position * 100), false);
    }

}
