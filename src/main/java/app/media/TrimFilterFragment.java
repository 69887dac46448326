/*
 * Filter panel hosted by a TrimActivity, with a horizontal list of effects, a title bar holding a
 * compare icon, and an intensity slider between the two. onViewCreated connects the list tap,
 * slider and layout events to TrackSelectionHandler roles 0, 1 and 2, and restores the effect
 * whose id is kept in frameCell. applyTrack keeps the slider in line with the selected effect's
 * first weight, and updateCompareIcon dims the icon while the first list entry is selected.
 * Closing releases the renderer's effect program.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.TrimActivity;

public final class TrimFilterFragment extends TrimActivityFragment {
    public RecyclerView recyclerView;
    public ImageView compareIcon;
    public ToolAdapter adapter;
    public RangeSlider2 seekBar;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup root) {
        Context context = inflater.getContext();
        ConstraintLayout content = new ConstraintLayout(context);
        // Fills its parent in both directions, since -1 is MATCH_PARENT.
        content.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        recyclerView = new RecyclerView(context, null);
        recyclerView.setId(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        BitReader.setFadingEdges(recyclerView);
        // Orientation 0 is horizontal, so the effects scroll sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(null, 0, false));
        ConstraintParams recyclerParams = new ConstraintParams(-1, DensityUtil.dpToPxInt(100));
        // 0 is the parent id, which pins the list to the bottom of the panel.
        recyclerParams.bottomToBottom = 0;
        recyclerView.setLayoutParams(recyclerParams);
        compareIcon = Preconditions.createImageView(context);
        compareIcon.setImageResource(R.drawable.ic_compare_white);
        View header = Preconditions.createTitleView(context, R.string.filter, null, compareIcon, 4);
        header.setId(R.id.title);
        seekBar = new RangeSlider2(context);
        seekBar.setId(R.id.seekBar);
        seekBar.setBottomOffset(DensityUtil.dpToPxInt(6));
        ConstraintParams seekBarParams = new ConstraintParams(-1, DensityUtil.dpToPxInt(48));
        // Constrained between the title above and the list below.
        seekBarParams.topToBottom = header.getId();
        seekBarParams.bottomToTop = recyclerView.getId();
        int sidePadding = DensityUtil.dpToPxInt(20);
        seekBarParams.setMargins(sidePadding, 0, sidePadding, 0);
        seekBar.setLayoutParams(seekBarParams);
        content.addView(recyclerView);
        content.addView(seekBar);
        content.addView(header);
        return content;
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TrackSelectionHandler onTrackSelected = new TrackSelectionHandler(this,0 );
        adapter = new ToolAdapter(true, onTrackSelected);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        ParcelableData state = this.frameCell;
        // Looks for the item whose id equals the kept version; if none matches, selectedPosition
        // stays at the adapter's default.
        for (int index = 0; index < adapter.items.size(); index++) {
            if (((EffectItem) adapter.items.get(index)).id == state.version) {
                adapter.selectedPosition = index;
                // Items past index 3 scroll so that two items show before the selection, for
                // example index 6 scrolls to 4.
                if (index > 3) {
                    recyclerView.scrollToPosition(index - 2);
                }
                break;
            }
        }
        seekBar.setProgressListener(new TrackSelectionHandler(this,1));
        Preconditions.addLayoutListener(recyclerView, new TrackSelectionHandler(this,2));
        // Applied without animation, so the slider opens at the restored weight.
        applyTrack((EffectItem) adapter.items.get(adapter.selectedPosition), false);
        updateCompareIcon(false);
    }
    @Override
    public final void onClosed(VideoEditorActivity host) {
        GlPreview timeline = (host instanceof TrimActivity ? (TrimActivity) host : null).timeline;
        GlSurface renderer = timeline.getRenderer();
        // Drops the effect program the renderer still holds.
        EffectProgram effectProgram = renderer.effectProgram;
        // With no program loaded this step does nothing, and clearing the field afterwards means a
        // later close skips the release.
        if (effectProgram != null) {
            effectProgram.release(true);
            renderer.effectProgram = null;
        }
    }
    public final void updateCompareIcon(boolean allowAnimation) {
        // Position 0 disables the icon and fades it to 0.2 alpha; any other position enables it at
        // full alpha.
        boolean enabled = adapter.selectedPosition != 0;
        compareIcon.setEnabled(enabled);
        // A duration of 0 sets the alpha at once, as on first setup; a user change animates over
        // 150 ms.
        compareIcon.animate()
                .alpha(enabled ? 1f : 0.2f)
                .setDuration(allowAnimation ? 150L : 0L)
                .start();
    }
    public final void applyTrack(EffectItem track, boolean animate) {
        if (track.configs == null) {
            // INVISIBLE keeps the slider's space, so the layout does not shift between effects
            // with and without parameters.
            seekBar.setVisibility(View.INVISIBLE);
            return;
        }
        float intensity = frameCell.weights[0];
        int maxValue = track.configs[0].max;
        // The cast truncates, so weight 0.5 with max 100 gives 50, and 0.333 with max 10 gives 3.
        int progress = (int) (intensity * maxValue);
        // The range is set before the progress so that the value is placed on the new effect's
        // scale.
        seekBar.setRange(0, maxValue);
        if (animate) {
            seekBar.animateProgress(progress, false);
        } else {
            seekBar.setProgressInternal(progress, false);
        }
        seekBar.setVisibility(View.VISIBLE);
    }

}
