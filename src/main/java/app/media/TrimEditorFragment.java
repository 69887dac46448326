/*
 * Builds and drives a panel for adjusting the parameters of one trim region: a horizontal list of
 * effect items, a row of four labels, and a range slider. onViewCreated restores the region index
 * and progress from the arguments, or from the host's playback position, then looks up the region,
 * selects and scrolls to the matching adapter item, and shows that item's parameters. showSegment
 * sizes the slider to the first parameter and rebuilds the region's stored fractions when there
 * are fewer of them than parameters. Closing or going back clears the selection and removes the
 * region from the project when its id is 0.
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
import com.talribex.videoeditor.activity.TrimActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

public final class TrimEditorFragment extends TrimActivityFragment {

    /**
     * Holds the four labels from onCreateView in order; showSegment pairs label n with parameter
     * n.
     */
    public final ArrayList labelViews = new ArrayList<>();
    public RangeSlider2 seekBar;
    public ToolAdapter adapter;
    public RecyclerView recyclerView;
    public FrameRegion selectedSegment;
    /**
     * -1 means no region is selected; releaseSelection resets it to this.
     */
    public int selectedIndex = -1;
    public float progress;
    public int lastIndex;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context ctx = inflater.getContext();

        ConstraintLayout root = new ConstraintLayout(ctx);
        root.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        // RecyclerView
        recyclerView = new RecyclerView(ctx, null);
        recyclerView.setId(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        MediaUtils.setFadingEdges(recyclerView);
        // Orientation 0 is horizontal, so the items scroll sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(null, 0, false));
        ConstraintParams rvParams = new ConstraintParams(-1, AndroidCompat.dpToPxInt(100));
        rvParams.startToStart = 0;
        recyclerView.setLayoutParams(rvParams);

        // Labels container
        LinearLayout labelRow = new LinearLayout(ctx);
        labelRow.setId(R.id.mContainer);
        labelRow.setOrientation(0);
        labelRow.setGravity(1);
        int margin = AndroidCompat.dpToPxInt(6);
        int pad = AndroidCompat.dpToPxInt(4);

        // Exactly four labels are built, so an item with more than four parameters shows labels
        // only for its first four.
        for (int i = 0; i < 4; i++) {
            TextView label = new TextView(ctx);
            label.setTextSize(2, 13f);
            label.setTextColor(-2039584);
            label.setMaxLines(1);
            label.setGravity(1);
            label.setMinWidth(AndroidCompat.dpToPxInt(40));
            label.setPadding(pad * 2, pad, pad * 2, pad);
            label.setTypeface(AppUtils.getIranYekanTypeface(ctx, 2));

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
            lp.setMargins(margin, 0, margin, 0);
            label.setLayoutParams(lp);

            labelViews.add(label);
            label.setOnClickListener(new ItemClickListener2(this, i, 2));
            labelRow.addView(label);
        }

        ConstraintParams labelParams = new ConstraintParams(-2, -2);
        labelParams.endToEnd = 0;
        labelParams.topToTop = 0;
        labelParams.bottomToBottom = 0;
        labelParams.setMargins(0, AndroidCompat.dpToPxInt(30), 0, 0);
        labelRow.setLayoutParams(labelParams);

        // Seek bar
        seekBar = new RangeSlider2(ctx);
        seekBar.setId(R.id.seekBar);
        seekBar.setBottomOffset(AndroidCompat.dpToPxInt(6));
        ConstraintParams seekParams = new ConstraintParams(-1, AndroidCompat.dpToPxInt(48));
        // Places the slider directly under the label row, which relies on the row's id being set
        // above.
        seekParams.topToBottom = labelRow.getId();
        int m = AndroidCompat.dpToPxInt(20);
        seekParams.setMargins(m, 0, m, 0);
        seekBar.setLayoutParams(seekParams);

        root.addView(recyclerView);
        root.addView(labelRow);
        root.addView(seekBar);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ToolAdapter(false, new KeyFrameHandler(this, 0));

        TrimActivity host = getTrimActivity();

        // Restore the selected region index and progress from the arguments, if given
        Bundle args = getArguments();
        // Either key alone takes the restore path, and a missing key keeps the current field
        // value, so arguments holding only AB leave selectedIndex at -1.
        if (args != null && (args.containsKey("AA") || args.containsKey("AB"))) {
            this.selectedIndex = args.getInt("AA", this.selectedIndex);
            this.progress = args.getFloat("AB", progress);
        } else {
            // Without arguments the slider progress follows the host's current playback position.
            this.progress = host.getPlaybackPosition();
        }

        AnimatedFrames project = host.project;
        selectedSegment = project.getRegion(selectedIndex);

        if (selectedSegment != null) {
            // Looks for the adapter item whose id equals the region's id; if none matches,
            // selectedPosition keeps the adapter's starting value.
            for (int i = 0, count = adapter.items.size(); i < count; i++) {
                if (((EffectItem) adapter.items.get(i)).id == selectedSegment.id) {
                    adapter.selectedPosition = i;
                    // Scrolls only when the item lies past the first four, and lands two places
                    // earlier so it is not at the leading edge; for i = 6 the list scrolls to 4.
                    if (i > 3) {
                        recyclerView.scrollToPosition(i - 2);
                    }
                    break;
                }
            }
            // Highlights the selected region on the host timeline, which is done only when a
            // region was found.
            host.timeline.showRegion(selectedIndex, host.project, false);
        }

        recyclerView.setAdapter(adapter);
        seekBar.setProgressListener(new KeyFrameHandler(this, 1));
        // Reads adapter.selectedPosition, so the item matched above is shown; when that item has
        // parts, showSegment reads selectedSegment, so that path needs a region.
        showSegment((EffectItem) adapter.items.get(adapter.selectedPosition));
    }

    @Override
    public final void onClosed(VideoEditorActivity activity) {
        // Passes null when the closing activity is not a TrimActivity; releaseSelection reads the
        // activity only when a region with id 0 is selected.
        releaseSelection(activity instanceof TrimActivity ? (TrimActivity) activity : null);
    }

    @Override
    public final boolean onBackPressed(TrimActivity activity) {
        TypeStack stack = activity.historyStack;
        // Runs only when no type-25 entry is in the history stack; in every other case the method
        // returns false.
        if (stack.findByType((byte) 25) == null) {
            releaseSelection(activity);
            // With regions left, switches to tab 25, re-adds the fragment stored under type 9, and
            // then drops that type-9 entry from the stacks.
            if (activity.project.regions.size() > 0) {
                activity.setEditorTab((byte) 25, null);
                ChildFragmentManager fm = activity.getChildFragmentManager();
                FragmentTransactionBuilder txn = new FragmentTransactionBuilder(fm);
                txn.add(stack.findByType((byte) 9));
                txn.commit();
                Stack typeStack = stack.typeStack;
                int size = typeStack.size();
                // typeStack and valueStack are parallel, so the same index is removed from each to
                // keep them aligned; break stops after the first match, before removal can shift
                // the indexes being scanned.
                for (int i = 0; i < size; i++) {
                    if (((Number) typeStack.get(i)).byteValue() == 9) {
                        typeStack.remove(i);
                        stack.valueStack.remove(i);
                        break;
                    }
                }
                return true;
            }
        }
        return false;
    }

    public final void releaseSelection(TrimActivity activity) {
        if (selectedIndex != -1) {
            // Only a selected region with id 0 is removed from the project; any other region, or a
            // missing one, just clears the index.
            if (selectedSegment == null || selectedSegment.id != 0) {
                selectedIndex = -1;
                return;
            }
            selectedIndex = -1;
            activity.project.regions.remove(selectedSegment);
            selectedSegment = null;
        }
    }

    public final void showSegment(EffectItem timeline) {
        // An item with no parts has nothing to adjust, so the slider and every label are hidden.
        if (timeline.parts == null) {
            seekBar.setVisibility(View.INVISIBLE);
            for (TextView label : (ArrayList<TextView>) labelViews) {
                label.setVisibility(View.INVISIBLE);
            }
            return;
        }

        RangeSlider2 rangeSlider = seekBar;
        EffectParam first = timeline.parts[0];
        // The slider range comes only from the first parameter; a length of 100 gives 0 to 100.
        rangeSlider.setRange(0, first.length);

        FrameRegion segment = selectedSegment;
        // values holds one fraction per parameter; when there are fewer than parts, the whole
        // array is replaced with offset divided by length for each part, e.g. offset 25 of length
        // 100 gives 0.25, and the float cast keeps this from being integer division.
        if (segment.values.length < timeline.parts.length) {
            float[] arr = new float[timeline.parts.length];
            int count = timeline.parts.length;
            for (int j = 0; j < count; j++) {
                EffectParam part = timeline.parts[j];
                arr[j] = (float) part.offset / part.length;
            }
            segment.values = arr;
        }

        // Turns the first stored fraction back into slider units, e.g. 0.25 times 100 gives 25;
        // the int cast truncates any remainder.
        int pos = (int) (segment.values[0] * timeline.parts[0].length);
        seekBar.setProgressInternal(pos, false);
        seekBar.setVisibility(View.VISIBLE);

        int i = 0;
        for (Iterator it = labelViews.iterator(); it.hasNext(); ) {
            int idx = i++;
            TextView label = (TextView) it.next();
            if (idx < timeline.parts.length) {
                // The first label gets the highlighted style and falls back to the strength string
                // when its label resource is 0; the others get the plain style.
                if (idx == 0) {
                    MediaUtils.applyButtonStyle(label, true);
                    int titleRes = timeline.parts[0].labelRes;
                    if (titleRes == 0) {
                        titleRes = R.string.strength;
                    }
                    label.setText(titleRes);
                } else {
                    MediaUtils.applyButtonStyle(label, false);
                    label.setText(timeline.parts[idx].labelRes);
                }
                label.setVisibility(View.VISIBLE);
            } else {
                // Labels past the parameter count are set to GONE rather than INVISIBLE, so they
                // take no space in the row.
                label.setVisibility(View.GONE);
            }
        }
    }
}
