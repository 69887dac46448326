/*
 * Builds and runs a trim-screen adjust panel: a horizontal tool list at the bottom, a range slider
 * above it, and a title bar that carries a compare button. onCreateView builds every view in code
 * and stores it in a field, and onViewCreated then wires those fields. The slider's range runs
 * from the first adapter item's rangeStart to 100, its position comes from the first entry of
 * adjustData's matrix, and both slider changes and list clicks go to AdjustCallback instances.
 * updateCompareButton enables and fades the compare button according to hasChanges on that matrix.
 * onFinish releases any pending renderer on the host activity's GL surface.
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

public final class TrimAdjustFragment extends AdjustBaseFragment {
    public RecyclerView recyclerView;
    public ImageView compareButton;
    public RangeSlider2 seekBar;
    /**
     * Created together with the fragment, before any view exists, so onViewCreated can read its
     * items; the ActionDispatcher2 it receives holds this fragment.
     */
    public final ToolAdapter adapter = new ToolAdapter(new ActionDispatcher2(1, this));

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setAdapter(this.adapter);

        RangeSlider2 rangeSlider2 = this.seekBar;
        // The slider's lower bound comes from the first tool item and the upper bound is fixed at
        // 100, so the adapter must already hold at least one item when the view is created.
        int progressMax = ((AdjustItem) this.adapter.items.get(0)).rangeStart;
        ((AdjustItem) this.adapter.items.get(0)).getClass();
        rangeSlider2.setRange(progressMax, 100);

        RangeSlider2 rangeSlider22 = this.seekBar;
        ParcelableData data = this.adjustData;
        // matrix[0] is scaled onto the 0..100 slider and truncated, so 0.5 becomes 50 and 0.756
        // becomes 75.
        rangeSlider22.setProgressInternal((int) (100 * (data.matrix[0])), true);
        RangeSlider2 rangeSlider23 = this.seekBar;
        rangeSlider23.setTextChangeListener(new LabelFormatter(0));
        RangeSlider2 rangeSlider24 = this.seekBar;
        // Slider changes go to AdjustCallback with selector 0, and list clicks below go to the
        // same class with selector 1.
        rangeSlider24.setProgressListener(new AdjustCallback(this, 0));

        RecyclerView recyclerView2 = this.recyclerView;
        ViewFactory.attachListener(recyclerView2, new AdjustCallback(this, 1));
        // Sets the initial state without animation. A new view starts enabled and the method
        // returns early when the states match, so the button changes only when there is nothing to
        // compare: it is then disabled and dimmed.
        updateCompareButton(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context ctx = inflater.getContext();

        ConstraintLayout constraintLayout = new ConstraintLayout(ctx);
        // -1 is MATCH_PARENT for both width and height.
        constraintLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        RecyclerView recyclerView2 = new RecyclerView(ctx, null);
        recyclerView2.setId(R.id.recyclerView);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setClipToPadding(false);
        int h = AndroidCompat.dpToPxInt(4);
        recyclerView2.setPadding(h, 0, h, 0);
        recyclerView2.setLayoutManager(new LinearLayoutManager(null, 0, false));
        // Full width and 74dp tall, pinned to the parent's bottom (0 is the parent id in
        // ConstraintLayout).
        ConstraintParams constraintParams = new ConstraintParams(-1, AndroidCompat.dpToPxInt(74));
        constraintParams.bottomToBottom = 0;
        recyclerView2.setLayoutParams(constraintParams);
        this.recyclerView = recyclerView2;

        RangeSlider2 seek = new RangeSlider2(ctx);
        seek.setId(R.id.seekBar);
        seek.setBottomOffset(AndroidCompat.dpToPxInt(6));
        ConstraintParams constraintParams2 = new ConstraintParams(-1, AndroidCompat.dpToPxInt(48));
        int margin = AndroidCompat.dpToPxInt(20);
        constraintParams2.setMargins(margin, 0, margin, AndroidCompat.dpToPxInt(20));
        RecyclerView recyclerView = this.recyclerView;
        // The slider is anchored directly above the list with 20dp side and bottom margins, so the
        // list must be built first for its id to exist.
        constraintParams2.bottomToTop = recyclerView.getId();
        seek.setLayoutParams(constraintParams2);
        this.seekBar = seek;

        ImageView imageButton = ViewFactory.createIconButton(ctx);
        imageButton.setImageResource(R.drawable.ic_compare_white);
        compareButton = imageButton;

        // The compare button is placed in the title bar under the adjust title instead of being
        // added to the layout directly.
        FrameLayout frameLayout = ViewFactory.createTitleBar(ctx, R.string.adjust, null, imageButton, 4);

        RangeSlider2 slider = this.seekBar;
        // Children draw in the order they are added, so the title bar, added last, draws on top.
        constraintLayout.addView(slider);
        RecyclerView view = this.recyclerView;
        constraintLayout.addView(view);
        constraintLayout.addView(frameLayout);
        return constraintLayout;
    }

    @Override
    public final void onFinish(VideoEditorActivity context) {
        // Only a TrimActivity host is handled. The renderer pending on the timeline's surface is
        // released and the field is cleared, so a later call finds nothing to release.
        TrimActivity activity = null;
        if (context instanceof TrimActivity) {
            activity = (TrimActivity) context;
        }
        GlSurface surface = (activity.timeline == null ? null : activity.timeline).getRenderer();
        GlRenderer renderer = surface.pendingRenderer;
        if (renderer != null) {
            renderer.release(true);
            surface.pendingRenderer = null;
        }
    }

    /**
     * Returns without touching the button when its enabled state already equals hasChanges, so
     * repeated calls do not restart the animation. Otherwise it enables the button at full opacity
     * or disables it at 0.2 alpha, over 150 ms when animated and at once when not.
     */
    public final void updateCompareButton(boolean animated) {
        ParcelableDataCreator creator = ParcelableData.CREATOR;
        ParcelableData data = this.adjustData;
        float[] matrix = data.matrix;
        creator.getClass();
        boolean hasChange = ParcelableDataCreator.hasChanges(matrix);
        View view = this.compareButton;
        boolean currentState = view.isEnabled();
        if (hasChange == currentState) {
            return;
        }
        View compareButton2 = this.compareButton;
        compareButton2.setEnabled(hasChange);
        View compareButton3 = this.compareButton;
        long duration = animated ? 150L : 0L;
        float alpha = hasChange ? 1.0f : 0.2f;
        compareButton3.animate().setDuration(duration).alpha(alpha).start();
    }
}
