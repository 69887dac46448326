/*
 * Builds an eight-swatch color picker with three sliders and routes slider values into per-swatch
 * slots of the shared frame data and the live preview renderer. Each swatch owns three consecutive
 * slots of frameCell.matrix starting at 12, so selecting a swatch reloads the three sliders from
 * its slots and recolors their bar gradients around its color. onCreateView lays the views out by
 * id, and onViewCreated binds them into swatches and the three slider fields, attaches listeners
 * and selects swatch 0.
 */
package app.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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

public final class ColorAdjustFragment extends FragmentBase {
    /**
     * Holds the eight swatch ImageViews in order view1 to view8, so a list index is also the
     * argument to swatchColor and the swatch number in the matrix slot formula.
     */
    public final ArrayList swatches;
    public RangeSlider2 firstSeekBar;
    public RangeSlider2 secondSeekBar;
    public RangeSlider2 thirdSeekBar;
    /**
     * Index of the highlighted swatch; it stays -1 until onViewCreated selects swatch 0, which
     * makes that first selectSwatch call skip the deselect step.
     */
    public int selectedIndex;

    public ColorAdjustFragment() {
        swatches = new ArrayList();
        selectedIndex = -1;
    }

    /**
     * Returns the color for a swatch index, wrapping one step past each end so selectSwatch can
     * ask for both neighbours: -1 gives the last entry and 8 the first, while any other index
     * outside 0 to 7 throws ArrayIndexOutOfBoundsException.
     */
    public static int swatchColor(int index) {
        int[] colors = {
            0xfff44336, 0xffff9800, 0xffffeb3b, 0xff4caf50,
            0xff00bcd4, 0xff2196f3, 0xff9c27b0, 0xffff00ff
        };
        if (index == -1) return colors[7];
        if (index == 8) return colors[0];
        return colors[index];
    }

    /**
     * Moves the highlight to another swatch, loads its three stored values into the sliders and
     * recolors the slider bars; animate picks an animated move over an immediate one, and
     * reselecting the current swatch returns at once without touching the sliders.
     */
    public void selectSwatch(int index, boolean animate) {
        if (index == selectedIndex) return;
        // The old swatch goes back to the idle look: dimmed to 0.3 alpha, a 3dp ring in its own
        // color, and fill color set to 0.
        if (selectedIndex >= 0) {
            ((ImageView) swatches.get(selectedIndex)).setAlpha(0.3f);
            Drawable bg = ((ImageView) swatches.get(selectedIndex)).getDrawable();
            GradientDrawable gradientBg = bg instanceof GradientDrawable ? (GradientDrawable) bg : null;
            gradientBg.setStroke(AndroidCompat.dpToPxInt(3), swatchColor(selectedIndex));
            gradientBg.setColor(0);
        }
        selectedIndex = index;
        // pxInt holds the selected swatch's color; it fills the swatch and is a stop in all three
        // bar gradients.
        int pxInt = swatchColor(selectedIndex);
        ((ImageView) swatches.get(selectedIndex)).setAlpha(1.0f);
        Drawable bg2 = ((ImageView) swatches.get(selectedIndex)).getDrawable();
        GradientDrawable gradientBg2 = bg2 instanceof GradientDrawable ? (GradientDrawable) bg2 : null;
        // The selected swatch shows as a solid disc: ring width 0 and fill in its own color.
        gradientBg2.setStroke(0, -1);
        gradientBg2.setColor(pxInt);

        ParcelableData st = frameCell;

        if (animate) {
            RangeSlider2 seekBar = firstSeekBar;
            // Slot 12 + 3 × index feeds the first slider, scaled by 100 and truncated by the int
            // cast: for swatch 2 with 0.257 stored, slot 18 gives progress 25.
            seekBar.animateProgress((int)(st.matrix[12 + selectedIndex * 3] * 100), false);
            RangeSlider2 seekBar2 = secondSeekBar;
            seekBar2.animateProgress((int)(st.matrix[13 + selectedIndex * 3] * 100), false);
            RangeSlider2 seekBar3 = thirdSeekBar;
            seekBar3.animateProgress((int)(st.matrix[14 + selectedIndex * 3] * 100), false);
        } else {
            RangeSlider2 seekBar4 = firstSeekBar;
            seekBar4.setProgressInternal((int)(st.matrix[12 + selectedIndex * 3] * 100), false);
            RangeSlider2 seekBar5 = secondSeekBar;
            seekBar5.setProgressInternal((int)(st.matrix[13 + selectedIndex * 3] * 100), false);
            RangeSlider2 seekBar6 = thirdSeekBar;
            seekBar6.setProgressInternal((int)(st.matrix[14 + selectedIndex * 3] * 100), false);
        }

        // The first bar runs through the previous, current and next swatch colors, relying on the
        // wrap in swatchColor at the ends, so swatch 0 starts from colors[7].
        RangeSlider2 seekBar7 = firstSeekBar;
        seekBar7.setBarBackgroundShader(new int[]{swatchColor(selectedIndex - 1), pxInt,
            swatchColor(selectedIndex + 1)});
        RangeSlider2 seekBar8 = secondSeekBar;
        seekBar8.setBarBackgroundShader(new int[]{-2039584, pxInt});
        RangeSlider2 seekBar9 = thirdSeekBar;
        seekBar9.setBarBackgroundShader(new int[]{-16777216, pxInt, -1});
    }

    /**
     * Stores one slider's value for the selected swatch; progress is divided by 100, so the slider
     * range of -100 to 100 becomes -1.0 to 1.0.
     */
    public void applyProgressValue(int seekIndex, int progress) {
        float value = progress / 100.0f;
        TrimActivity activity = getTrimActivity();
        // Without an activity nothing is written, so the frame data and the renderer cannot drift
        // apart.
        if (activity == null) return;
        // seekIndex 0 to 2 picks the slider: swatch 5 with seekIndex 2 gives 12 + 15 + 2 = 29, and
        // swatch 7 with seekIndex 2 reaches the last slot, 35.
        int paramIndex = 12 + selectedIndex * 3 + seekIndex;
        ParcelableData st = frameCell;
        // The write sequence matches AdjustCallback's kind 0 branch, except that the slot comes
        // from the selected swatch instead of an adapter item.
        st.matrix[paramIndex] = value;
        GlPreview glPreview = activity.timeline;
        GlSurface renderer = glPreview.getRenderer();
        renderer.adjustValues[paramIndex] = value;
        GlShader table = renderer.paramTable;
        if (!table.updateValue(value, 0, paramIndex)) {
            renderer.needsRedraw = true;
        }
        modified = true;
        activity.updateWatermark();
    }

    /**
     * Builds the whole view tree in code; the ids set here are the only link to onViewCreated,
     * which finds every view again by id.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        ConstraintLayout layout = new ConstraintLayout(context);
        layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        int dpToPxInt = AndroidCompat.dpToPxInt(48);
        int dpToPxInt2 = AndroidCompat.dpToPxInt(12);

        // Local names are shifted against ids: seekBar1 carries R.id.seekBar and becomes
        // firstSeekBar, seekBar2 carries R.id.seekBar1 and becomes secondSeekBar, and seekBar3
        // carries R.id.seekBar2 and becomes thirdSeekBar.
        RangeSlider2 seekBar1 = new RangeSlider2(context);
        seekBar1.setId(R.id.seekBar);
        seekBar1.setDrawProgress(false);
        seekBar1.setRange(-100, 100);
        seekBar1.setThumbColor(-2039584);
        ConstraintParams params1 = new ConstraintParams(-1, dpToPxInt);
        // The first slider's top is tied to the second slider's bottom and the second's to the
        // third's, so the sliders are chained by id and changing an id breaks the chain.
        params1.topToBottom = R.id.seekBar1;
        params1.topToTop = 0;
        params1.bottomToBottom = 0;
        params1.setMargins(dpToPxInt2, 0, dpToPxInt2, 0);
        seekBar1.setLayoutParams(params1);

        RangeSlider2 seekBar2 = new RangeSlider2(context);
        seekBar2.setId(R.id.seekBar1);
        seekBar2.setDrawProgress(false);
        seekBar2.setRange(-100, 100);
        seekBar2.setThumbColor(-2039584);
        ConstraintParams params2 = new ConstraintParams(-1, dpToPxInt);
        params2.topToBottom = R.id.seekBar2;
        params2.topToTop = 0;
        params2.bottomToBottom = 0;
        params2.setMargins(dpToPxInt2, 0, dpToPxInt2, 0);
        seekBar2.setLayoutParams(params2);

        RangeSlider2 seekBar3 = new RangeSlider2(context);
        seekBar3.setId(R.id.seekBar2);
        seekBar3.setDrawProgress(false);
        seekBar3.setRange(-100, 100);
        seekBar3.setThumbColor(-2039584);
        ConstraintParams params3 = new ConstraintParams(-1, dpToPxInt);
        params3.leftToLeft = 0;
        params3.topToTop = 0;
        params3.bottomToBottom = 0;
        params3.setMargins(dpToPxInt2, 0, dpToPxInt2, AndroidCompat.dpToPxInt(8));
        seekBar3.setLayoutParams(params3);

        // Swatch size is one eighth of the default screen width, replaced by 36dp when that is 5px
        // or less or larger than 36dp; with a 1080px width and 36dp equal to 108px, 135 is too
        // large and 108 is used.
        int defaultScreenWidth = MiscUtils.getDefaultScreenWidth() / 8;
        int dpToPxInt3 = AndroidCompat.dpToPxInt(36);
        if (defaultScreenWidth <= 5 || defaultScreenWidth > dpToPxInt3) {
            defaultScreenWidth = dpToPxInt3;
        }
        int dpToPxInt4 = AndroidCompat.dpToPxInt(4);
        int dpToPxInt5 = AndroidCompat.dpToPxInt(6);
        int dpToPxInt6 = AndroidCompat.dpToPxInt(3);

        GradientDrawable bg5 = new GradientDrawable();
        bg5.setShape(GradientDrawable.OVAL);
        // Ring values are the signed forms of the swatchColor table, view1 to view8 getting
        // swatchColor(0) to swatchColor(7); here view5 gets -16728876, which is 0xff00bcd4, so the
        // ring restored on deselect matches the one drawn here.
        bg5.setStroke(dpToPxInt6, -16728876);
        ImageView view5 = new ImageView(context);
        view5.setId(R.id.view5);
        view5.setImageDrawable(bg5);
        view5.setPadding(dpToPxInt5, dpToPxInt5, dpToPxInt5, dpToPxInt5);
        ConstraintParams params5 = new ConstraintParams(defaultScreenWidth, defaultScreenWidth);
        params5.startToStart = 0;
        params5.topToBottom = R.id.seekBar;
        params5.topToTop = 0;
        params5.bottomToBottom = 0;
        params5.setMargins(defaultScreenWidth, 0, 0, 0);
        view5.setLayoutParams(params5);

        GradientDrawable bg4 = new GradientDrawable();
        bg4.setShape(GradientDrawable.OVAL);
        bg4.setStroke(dpToPxInt6, -11751600);
        ImageView view4 = new ImageView(context);
        view4.setId(R.id.view4);
        view4.setImageDrawable(bg4);
        view4.setPadding(dpToPxInt5, dpToPxInt5, dpToPxInt5, dpToPxInt5);
        ConstraintParams params4 = new ConstraintParams(defaultScreenWidth, defaultScreenWidth);
        params4.startToStart = R.id.view5;
        // view4, view3, view2 and view1 chain after view5, each starting at the end of the one
        // before with a 4dp gap, while view6, view7 and view8 chain the other way, each ending
        // where the previous one starts.
        params4.startToEnd = R.id.view5;
        params4.setMargins(0, 0, dpToPxInt4, 0);
        view4.setLayoutParams(params4);

        GradientDrawable bg3 = new GradientDrawable();
        bg3.setShape(GradientDrawable.OVAL);
        bg3.setStroke(dpToPxInt6, -5317);
        ImageView view3 = new ImageView(context);
        view3.setId(R.id.view3);
        view3.setImageDrawable(bg3);
        view3.setPadding(dpToPxInt5, dpToPxInt5, dpToPxInt5, dpToPxInt5);
        ConstraintParams params3b = new ConstraintParams(defaultScreenWidth, defaultScreenWidth);
        params3b.startToStart = R.id.view5;
        params3b.startToEnd = R.id.view4;
        params3b.setMargins(0, 0, dpToPxInt4, 0);
        view3.setLayoutParams(params3b);

        GradientDrawable bg2 = new GradientDrawable();
        bg2.setShape(GradientDrawable.OVAL);
        bg2.setStroke(dpToPxInt6, -26624);
        ImageView view2 = new ImageView(context);
        view2.setId(R.id.view2);
        view2.setImageDrawable(bg2);
        view2.setPadding(dpToPxInt5, dpToPxInt5, dpToPxInt5, dpToPxInt5);
        ConstraintParams params2b = new ConstraintParams(defaultScreenWidth, defaultScreenWidth);
        params2b.startToStart = R.id.view5;
        params2b.startToEnd = R.id.view3;
        params2b.setMargins(0, 0, dpToPxInt4, 0);
        view2.setLayoutParams(params2b);

        GradientDrawable bg1 = new GradientDrawable();
        bg1.setShape(GradientDrawable.OVAL);
        bg1.setStroke(dpToPxInt6, -769226);
        ImageView view1 = new ImageView(context);
        view1.setId(R.id.view1);
        view1.setImageDrawable(bg1);
        view1.setPadding(dpToPxInt5, dpToPxInt5, dpToPxInt5, dpToPxInt5);
        ConstraintParams params1b = new ConstraintParams(defaultScreenWidth, defaultScreenWidth);
        params1b.startToStart = R.id.view5;
        params1b.startToEnd = R.id.view2;
        params1b.setMargins(0, 0, dpToPxInt4, 0);
        view1.setLayoutParams(params1b);

        GradientDrawable bg6 = new GradientDrawable();
        bg6.setShape(GradientDrawable.OVAL);
        bg6.setStroke(dpToPxInt6, -14575885);
        ImageView view6 = new ImageView(context);
        view6.setId(R.id.view6);
        view6.setImageDrawable(bg6);
        view6.setPadding(dpToPxInt5, dpToPxInt5, dpToPxInt5, dpToPxInt5);
        ConstraintParams params6 = new ConstraintParams(defaultScreenWidth, defaultScreenWidth);
        params6.startToStart = R.id.view5;
        params6.endToStart = R.id.view5;
        params6.setMargins(dpToPxInt4, 0, 0, 0);
        view6.setLayoutParams(params6);

        GradientDrawable bg7 = new GradientDrawable();
        bg7.setShape(GradientDrawable.OVAL);
        bg7.setStroke(dpToPxInt6, -6543440);
        ImageView view7 = new ImageView(context);
        view7.setId(R.id.view7);
        view7.setPadding(dpToPxInt5, dpToPxInt5, dpToPxInt5, dpToPxInt5);
        view7.setImageDrawable(bg7);
        ConstraintParams params7 = new ConstraintParams(defaultScreenWidth, defaultScreenWidth);
        params7.startToStart = R.id.view5;
        params7.endToStart = R.id.view6;
        params7.setMargins(dpToPxInt4, 0, 0, 0);
        view7.setLayoutParams(params7);

        GradientDrawable bg8 = new GradientDrawable();
        bg8.setShape(GradientDrawable.OVAL);
        bg8.setStroke(dpToPxInt6, -65281);
        ImageView view8 = new ImageView(context);
        view8.setId(R.id.view8);
        view8.setImageDrawable(bg8);
        view8.setPadding(dpToPxInt5, dpToPxInt5, dpToPxInt5, dpToPxInt5);
        ConstraintParams params8b = new ConstraintParams(defaultScreenWidth, defaultScreenWidth);
        params8b.startToStart = R.id.view5;
        params8b.endToStart = R.id.view7;
        params8b.setMargins(dpToPxInt4, 0, 0, 0);
        view8.setLayoutParams(params8b);

        layout.addView(view5);
        layout.addView(view4);
        layout.addView(view3);
        layout.addView(view2);
        layout.addView(view1);
        layout.addView(view6);
        layout.addView(view7);
        layout.addView(view8);
        layout.addView(seekBar2);
        layout.addView(seekBar1);
        layout.addView(seekBar3);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // view1 lands at index 0 and view8 at index 7, the order that the index arithmetic
        // throughout the fragment relies on.
        swatches.add(view.findViewById(R.id.view1));
        swatches.add(view.findViewById(R.id.view2));
        swatches.add(view.findViewById(R.id.view3));
        swatches.add(view.findViewById(R.id.view4));
        swatches.add(view.findViewById(R.id.view5));
        swatches.add(view.findViewById(R.id.view6));
        swatches.add(view.findViewById(R.id.view7));
        swatches.add(view.findViewById(R.id.view8));

        int size = swatches.size();
        for (int i = 0; i < size; i++) {
            ((ImageView) swatches.get(i)).setOnClickListener(new ItemClickListener2(this, i, 0));
            ((ImageView) swatches.get(i)).setOnLongClickListener(new ClearSelectionLongClickListener(this, i));
            ((ImageView) swatches.get(i)).setAlpha(0.3f);
        }

        // The slider fields must be assigned before selectSwatch runs below, because it reads all
        // three.
        firstSeekBar = view.findViewById(R.id.seekBar);
        secondSeekBar = view.findViewById(R.id.seekBar1);
        thirdSeekBar = view.findViewById(R.id.seekBar2);

        RangeSlider2 seekBar = firstSeekBar;
        seekBar.setProgressListener(new ColorSeekListener(this, 0));
        RangeSlider2 seekBar2 = secondSeekBar;
        seekBar2.setProgressListener(new ColorSeekListener(this, 1));
        RangeSlider2 seekBar3 = thirdSeekBar;
        seekBar3.setProgressListener(new ColorSeekListener(this, 2));

        // Selecting without animation puts the sliders straight at swatch 0's stored values in
        // slots 12 to 14.
        selectSwatch(0, false);
    }
}
