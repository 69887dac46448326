/*
 * A bottom-sheet color picker that builds its views in code, lets the user set a color with three
 * HSL seek bars, and passes the picked ColorPair to whichever editor screen is open. onCreate
 * reads the compactMode flag from the arguments. onCreateView gives each view a fixed id, and
 * onViewCreated finds the views by those ids, links the bars into one ColorPickerGroup and wires
 * the buttons. The static defaultColorStart and defaultColorEnd hold the two ends of the gradient;
 * in compact mode, tapping a circle preview loads one of them into the bars. applyPickedColor
 * routes the color by host activity and current panel, then dismisses the sheet.
 */
package app.media;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.WatermarkActivity;

import java.io.File;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

/**
 * Implementing CoroutineScope lets the fragment pass itself as the scope to launchAsync. Its
 * context is the main dispatcher combined with disposables.
 */
public final class ColorPickerFragment extends BottomSheetDialogFragmentBase implements CoroutineScope {

    /**
     * Built in the constructor with a reference to this fragment and attached to colorGrid in
     * onViewCreated, after the grid is found by its id.
     */
    public final ToolsAdapter colorAdapter;
    /**
     * Read from argument "AA" in onCreate, before any view exists. When true, both circle previews
     * stay visible and the select button is hidden; when false, the previews are hidden and the
     * gradient uses one color.
     */
    public boolean compactMode;

    /**
     * Starts true, matching the initial borders in onCreateView: white on the first circle, grey
     * on the second.
     */
    public boolean isPrimarySelected = true;
    /**
     * Part of getCoroutineContext and handed to BitReader.cancel in onDestroy.
     */
    public final CoroutineScopeHolder disposables;

    public View gradientPreview;

    public ColorCircleView primaryPreview, secondaryPreview;

    public View addToListButton;

    public ColorPickerGroup colorGroup;

    public RecyclerView colorGrid;

    public ColorSeekBar hueBar, saturationBar, lightnessBar;

    /**
     * Static, so the values are shared by every instance and carry over to the next time the
     * picker opens. Both start as red, the same colors the preview drawable is built with.
     */
    public static int defaultColorStart = Color.RED, defaultColorEnd = Color.RED;

    /**
     * Read only in onDestroy, where true launches SaveColorsTask with the app files directory.
     */
    public boolean saveEnabled;

    public ColorPickerFragment() {
        disposables = new CoroutineScopeHolder();
        colorAdapter = new ToolsAdapter(this);
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final void onDestroy() {
        // BitReader.cancel receives the scope holder before the save starts. The save is then
        // launched on a scope built from StickerConstants.defaultSpec rather than on this
        // fragment.
        BitReader.cancel(disposables);
        // Read before super.onDestroy. requireContext throws IllegalStateException if the fragment
        // is no longer attached.
        File filesDir = requireContext().getFilesDir();
        if (saveEnabled) {
            ObjectsUtil.launch(AdsUtils.wrapWithDefault(CoroutineParams.of(StickerConstants.defaultSpec)),
                    null,
                    new SaveColorsTask(this, filesDir, null),
                    3);
        }
        // The superclass teardown runs last, after the save has been launched.
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //---- Preview Gradient Box -----//

        gradientPreview = view.findViewById(R.id.view1);

        // onCreateView sets a GradientDrawable as the background of R.id.view1, so this cast
        // matches the view built there.
        Drawable gi = gradientPreview.getBackground();
        GradientDrawable gradientDrawable = gi instanceof GradientDrawable ? ((GradientDrawable) gi): null;

        //---- Select Color via SeekBar, Create and Save to list -----//

        hueBar = view.findViewById(R.id.seekBar);
        // Every lookup here relies on an id assigned in onCreateView; renaming an id in one place
        // breaks the other.
        saturationBar = view.findViewById(R.id.seekBar1);
        lightnessBar = view.findViewById(R.id.seekBar2);

        colorGrid = view.findViewById(R.id.recyclerView);

        primaryPreview = view.findViewById(R.id.firView1);
        secondaryPreview = view.findViewById(R.id.firView2);
        addToListButton = view.findViewById(R.id.button2);

        colorGrid.setAdapter(colorAdapter);
        // Passing this as the scope runs ButtonBindingTask under getCoroutineContext, that is the
        // main dispatcher plus disposables.
        ObjectsUtil.launchAsync(this, null, new ButtonBindingTask(this, null), 3);
        // Without the two-color mode the gradient collapses to a single color
        if (!compactMode) defaultColorEnd = defaultColorStart;
        // Uses the TL_BR orientation from onCreateView. With start red and end red, for example,
        // the box is a solid red square.
        gradientDrawable.setColors(new int[] { defaultColorStart, defaultColorEnd });
        ColorPickerGroup zuy = new ColorPickerGroup();

        // Each bar registers the group as an observer, the group records the bar, and
        // onColorChanged seeds the group with the bar's current color. Because of this order,
        // pickers holds hue, saturation, lightness, so its first entry is the hue bar.
        for (final ColorPickerView colorBar: ListUtils.asList(new ColorPickerView[] {
            hueBar, saturationBar, lightnessBar
        })) {
            colorBar.observers.add(zuy);
            zuy.pickers.add(colorBar);
            zuy.onColorChanged(colorBar, colorBar.getPickedColor());
        }

        colorGroup = zuy;

        // Converts the stored ARGB start color to HSL using the converter for HslColor's own color
        // space. The result is then set directly only on the first picker.
        int startColorInt = defaultColorStart;
        final HslColor startQColor = new HslColor();
        ColorConverters.forSpace(startQColor.colorSpace).setFromArgb(startQColor, startColorInt);
        final ColorPickerView startBar = (ColorPickerView) ListUtils.firstOrNull(zuy.pickers);
        if (startBar != null) {
            startBar.setPickedColor(startQColor);
        }

        // Select and color-code share one listener class, told apart only by the second argument.
        view.findViewById(R.id.button1).setOnClickListener(new ColorPickerClickListener(this, 0));
        view.findViewById(R.id.button3).setOnClickListener(new ColorPickerClickListener(this, 1));
        ColorPickerGroup cg = colorGroup;
        // Registered only after the bars are linked and the start color is loaded. The listener
        // receives the preview's drawable so it can recolor the gradient.
        cg.listeners.add(new GradientUpdateListener(this, gradientDrawable));
        primaryPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPrimarySelected(true);
                }

            });
        secondaryPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPrimarySelected(false);
                }
            });
        // In compact mode the circle previews replace the select button; otherwise the previews
        // are hidden and select stays.
        if (!compactMode) {
            primaryPreview.setVisibility(View.GONE);
            secondaryPreview.setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.button1).setVisibility(View.GONE);
        }
    }
    
    /**
     * The selected circle gets a white border and the other a grey one. The matching stored end
     * color is then converted to HSL and set on the first bar. Example: false greys the first
     * circle, whitens the second, and loads defaultColorEnd.
     */
    public final void setPrimarySelected(boolean p1) {
        isPrimarySelected = p1;
        secondaryPreview.setBorderColor(p1 ? 0xFF616161: Color.WHITE);
        primaryPreview.setBorderColor(!p1 ? 0xFF616161: Color.WHITE);
        final ColorPickerGroup zuy = colorGroup;
        final HslColor hslColor = new HslColor();
        int color = p1 ? defaultColorStart: defaultColorEnd;
        ColorConverters.forSpace(hslColor.colorSpace).setFromArgb(hslColor, color);
        final ColorPickerView firstBar = (ColorPickerView) ListUtils.firstOrNull(zuy.pickers);
        if (firstBar != null) {
            firstBar.setPickedColor(hslColor);
        }
    }

    @Override
    public final int getPeekHeightDp() {
        // Converts 450 dp to pixels, so the returned value is in pixels.
        return DensityUtil.dpToPxInt(450);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle; without one, onCreate throws
        // before compactMode is set.
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalStateException("Fragment "+ this + " does not have any arguments.");
        }
        compactMode = args.getBoolean("AA", false);
        args.getBoolean("AB", true);
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        Context ctx = inflater.getContext();
        ConstraintLayout ll = new ConstraintLayout(ctx);
        ll.setId(R.id.container);
        float radius = DensityUtil.dpToPx(15);
        GradientDrawable capBg = new GradientDrawable();
        // Eight values, two for each corner, in the order top-left, top-right, bottom-right,
        // bottom-left. Only the two top corners get the 15 dp radius, so the bottom edge stays
        // square.
        capBg.setCornerRadii(new float[] { radius, radius, radius, radius, 0f, 0f, 0f, 0f });
        capBg.setColor(ParcelUtil.surfaceColor());
        ll.setBackground(capBg);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and as tall as the content.
        ll.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));

        View capView = ParcelUtil.createHandleView(ctx);

        View previewBox = new View(ctx);
        previewBox.setId(R.id.view1);
        GradientDrawable previewBg = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] {
            Color.RED, Color.RED
        });
        previewBg.setCornerRadius(DensityUtil.dpToPx(8));
        previewBox.setBackground(previewBg);
        // A 48 dp square pinned to the parent's top-start, with a 16 dp start margin and a 36 dp
        // top margin.
        ConstraintParams previewBoxParams = new ConstraintParams(DensityUtil.dpToPxInt(48), DensityUtil.dpToPxInt(48));
        previewBoxParams.startToStart = 0;
        previewBoxParams.topToTop = 0;
        previewBoxParams.setMargins(DensityUtil.dpToPxInt(16), DensityUtil.dpToPxInt(36), 0, 0);
        previewBox.setLayoutParams(previewBoxParams);

        ColorSeekBar seekBar1 = new ColorSeekBar(ctx);
        seekBar1.setId(R.id.seekBar);
        // Forced left-to-right so the bars do not mirror in RTL locales. The first bar keeps
        // ColorSeekBar's default mode and becomes hueBar.
        seekBar1.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // Width 0 stretches the bar between the preview box's end and the parent's end.
        ConstraintParams seekBar1Params = new ConstraintParams(0, DensityUtil.dpToPxInt(42));
        seekBar1Params.startToEnd = previewBox.getId();
        seekBar1Params.horizontalWeight = 1f;
        seekBar1Params.topToTop = 0;
        seekBar1Params.endToEnd = 0;
        seekBar1Params.setMargins(DensityUtil.dpToPxInt(4), DensityUtil.dpToPxInt(32), DensityUtil.dpToPxInt(8), 0);
        seekBar1.setLayoutParams(seekBar1Params);

        ColorSeekBar seekBar2 = new ColorSeekBar(ctx);
        seekBar2.setId(R.id.seekBar1);
        seekBar2.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        seekBar2.setMode(ColorSeekBarMode.MODE_SATURATION);
        ConstraintParams seekBar2Params = new ConstraintParams(0, DensityUtil.dpToPxInt(42));
        // The saturation and lightness bars stack below the first bar and share its start and end
        // edges.
        seekBar2Params.startToStart = seekBar1.getId();
        seekBar2Params.topToBottom = seekBar1.getId();
        seekBar2Params.endToEnd = seekBar1.getId();
        seekBar2.setLayoutParams(seekBar2Params);

        ColorSeekBar seekBar3 = new ColorSeekBar(ctx);
        seekBar3.setId(R.id.seekBar2);
        seekBar3.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        seekBar3.setMode(ColorSeekBarMode.MODE_LIGHTNESS);

        ConstraintParams seekBar3Params = new ConstraintParams(0, DensityUtil.dpToPxInt(42));
        seekBar3Params.startToStart = seekBar1.getId();
        seekBar3Params.topToBottom = seekBar2.getId();
        seekBar3Params.endToEnd = seekBar1.getId();
        seekBar3.setLayoutParams(seekBar3Params);

        // Both circles are 22 dp, sit below the preview box and are bottom-aligned with the
        // lightness bar. g1 aligns with the preview's start edge and g2 with its end edge.
        int gWidth = DensityUtil.dpToPxInt(22);

        ColorCircleView g1 = new ColorCircleView(ctx);
        g1.setId(R.id.firView1);
        g1.setBorderWidth(0.5f, true);
        g1.setBorderColor(Color.WHITE);
        g1.setGravity(2);
        ConstraintParams g1params = new ConstraintParams(gWidth, gWidth);
        g1params.startToStart = previewBox.getId();
        g1params.topToBottom = previewBox.getId();
        g1params.bottomToBottom = seekBar3.getId();
        g1.setLayoutParams(g1params);

        ColorCircleView g2 = new ColorCircleView(ctx);
        g2.setId(R.id.firView2);
        g2.setBorderWidth(0.5f, true);
        g2.setBorderColor(0xFF616161);
        g2.setGravity(1);
        ConstraintParams g2params = new ConstraintParams(gWidth, gWidth);
        g2params.endToEnd = previewBox.getId();
        g2params.topToBottom = previewBox.getId();
        g2params.bottomToBottom = seekBar3.getId();
        g2.setLayoutParams(g2params);

        TextView selectButton = Preconditions.createPrimaryButton(ctx);
        selectButton.setId(R.id.button1);
        selectButton.setText(R.string.choose);
        // The button row sits below the lightness bar. Select is at the parent's end, add-to-list
        // to its left, and color-code at the parent's start.
        ConstraintParams selectParams = new ConstraintParams(-2, DensityUtil.dpToPxInt(32));
        selectParams.topToBottom = seekBar3.getId();
        selectParams.endToEnd = 0;
        selectParams.setMargins(0, DensityUtil.dpToPxInt(8), DensityUtil.dpToPxInt(8), 0);
        selectButton.setLayoutParams(selectParams);


        TextView addToColorButton = Preconditions.createSecondaryButton(ctx);
        addToColorButton.setId(R.id.button2);
        addToColorButton.setText(R.string.add_to_list);
        ConstraintParams addToColorParams =  new ConstraintParams(-2, DensityUtil.dpToPxInt(32));
        addToColorParams.topToBottom = seekBar3.getId();
        addToColorParams.endToStart = selectButton.getId();
        addToColorParams.setMargins(0, DensityUtil.dpToPxInt(8), DensityUtil.dpToPxInt(8), 0);
        addToColorButton.setLayoutParams(addToColorParams);

        TextView createButton = Preconditions.createSecondaryButton(ctx);
        createButton.setId(R.id.button3);
        createButton.setText(R.string.color_code);
        ConstraintParams createButtonParams =  new ConstraintParams(-2, DensityUtil.dpToPxInt(32));
        createButtonParams.topToBottom = seekBar3.getId();
        createButtonParams.startToStart = 0;
        createButtonParams.setMargins(DensityUtil.dpToPxInt(8), DensityUtil.dpToPxInt(8), 0, 0);
        createButton.setLayoutParams(createButtonParams);

        View hrView = new View(ctx);
        hrView.setId(R.id.view2);
        hrView.setBackgroundColor(0xFF505050);
        // A full-width divider whose height is one raw pixel, not dp. The top margin is 16 dp (8
        // dp doubled).
        ConstraintParams hrViewParams = new ConstraintParams(-1, 1);
        hrViewParams.topToBottom = addToColorButton.getId();
        int margins8 = DensityUtil.dpToPxInt(8);
        hrViewParams.setMargins(margins8, margins8 * 2, margins8, 0);
        hrView.setLayoutParams(hrViewParams);

        RecyclerView colorGrid = new ColorRecyclerView(ctx, null);
        colorGrid.setId(R.id.recyclerView);
        // Null context, 4 spans and orientation 0 (HORIZONTAL): the saved colors fill four rows
        // and scroll sideways.
        colorGrid.setLayoutManager(new GridLayoutManager(null, 4, 0, false));
        ConstraintParams colorGridParams = new ConstraintParams(-1, -2);
        colorGridParams.topToBottom = hrView.getId();
        colorGridParams.setMargins(0, DensityUtil.dpToPxInt(8), 0, 0);
        colorGrid.setLayoutParams(colorGridParams);

        // Children are drawn in the order they are added, so views added later draw on top of
        // earlier ones.
        ll.addView(capView);
        ll.addView(previewBox);
        ll.addView(seekBar1);
        ll.addView(seekBar2);
        ll.addView(seekBar3);
        ll.addView(selectButton);
        ll.addView(addToColorButton);
        ll.addView(createButton);
        ll.addView(g1);
        ll.addView(g2);
        ll.addView(hrView);
        ll.addView(colorGrid);
        return ll;
    }

    /**
     * The route depends on the host activity and, for the editor, on the fragment at the top of
     * historyStack. The sheet is dismissed afterwards whichever branch runs, including when
     * nothing matches.
     */
    public final void applyPickedColor(ColorPair colorPair) {
        Overlay item;
        final BaseActivity hostActivity = getHostActivity();
        if (hostActivity instanceof EditorActivity) {
            final BaseFragment entry = ((EditorActivity) hostActivity).historyStack.peekValue();
            if (entry instanceof TrimIndicatorFragment) {
                final TrimIndicatorFragment trimFragment = (TrimIndicatorFragment) entry;
                final VideoEditorActivity videoEditorActivity = trimFragment.getVideoEditor();
                // The trim screen is marked modified before the background colour changes, and the
                // background is redrawn afterwards.
                trimFragment.modified = true;
                // The ColorPair is stored in the timeline's timeRange field before onUndo is
                // called.
                videoEditorActivity.getTimeline().timeRange = colorPair;
                videoEditorActivity.onUndo();
            } else if (entry instanceof ToolbarFragment) {
                final ToolbarFragment toolbarFragment = (ToolbarFragment) entry;
                final BaseFragment panelFragment = toolbarFragment.currentPanel;
                if (panelFragment != null) {
                    if (panelFragment instanceof FilePicker) {
                        final FilePicker textStyleFragment = (FilePicker) panelFragment;
                        // For styleType 0 the tab decides the target: 3 outline, 2 text, 4 the
                        // selected item's shadow, 5 setShadowColor. Other tabs change nothing. For
                        // any other styleType only tab 0 applies, as an image tint.
                        if (textStyleFragment.styleType == 0) {
                            switch (textStyleFragment.selectedTab) {
                                case 3:
                                    textStyleFragment.setOutlineColor(colorPair);
                                    break;
                                case 2:
                                    textStyleFragment.setTextColor(colorPair);
                                    break;
                                case 4:
                                    final EditorActivity editorActivity = textStyleFragment.getEditorActivity();
                                    item = editorActivity.getSelectedItem();
                                    final ShadowStyle style = item instanceof ShadowStyle ? (ShadowStyle) item : null;
                                    // The color is written to the selected item first and then
                                    // read back from it. It is pushed to the first child of that
                                    // item's timeline view.
                                    style.shadowColor = colorPair.color;
                                    final View itemViewChild = editorActivity.findTimelineView(editorActivity.selectedId).getChildAt(0);
                                    (itemViewChild instanceof ShadowTextView ? (ShadowTextView) itemViewChild : null).setOutlineColor(style.shadowColor);
                                    break;
                                case 5:
                                    textStyleFragment.setShadowColor(colorPair.color);
                                    break;
                            }
                        } else {
                            if (textStyleFragment.selectedTab == 0) {
                                textStyleFragment.setImageTint(colorPair);
                            }
                        }
                    } else if (panelFragment instanceof EditorTabsFragment) {
                        // this panel takes no picked color
                    }
                }
            }
        } else if (hostActivity instanceof WatermarkActivity) {
            final WatermarkActivity watermarkActivity = (WatermarkActivity) hostActivity;
            // Tab 4 recolors the watermark icon; every other tab recolors the watermark text.
            if (watermarkActivity.selectedTab == 4) {
                WatermarkView view = watermarkActivity.previewView;
                (view != null ? view: null).setIconColor(colorPair.color);
            } else {
                WatermarkView view = watermarkActivity.previewView;
                (view != null ? view: null).setTextColor(colorPair.color);
            }
        }
        dismiss();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Coroutines launched with this fragment as scope run on the main dispatcher and are tied
        // to disposables.
        return AppLanguage.combine(MainDispatcherHolder.dispatcher, disposables);
    }
}
