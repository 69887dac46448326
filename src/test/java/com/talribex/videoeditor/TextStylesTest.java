/*
 * Robolectric tests for the text overlay's style toolbar, the watermark creator and the story
 * sticker's text toolbar. Most tests add a "Hello" text with addText, open a panel by tab label or
 * toolbar button index, and tap a row found by its data (a swatch colour, a font id or an
 * animation code). Each checks both the ShadowStyle in project.overlays and the ShadowTextView
 * that draws it. Work that finishes later is awaited with bounded loops that drain the main looper
 * and sleep between rounds. The watermark test writes real files through createWatermark and
 * compares their decoded bitmaps.
 */
package com.talribex.videoeditor;

import static com.talribex.videoeditor.Screens.assertNoCrash;
import static com.talribex.videoeditor.Screens.clickTool;
import static com.talribex.videoeditor.Screens.findByText;
import static com.talribex.videoeditor.Screens.holderAt;
import static com.talribex.videoeditor.Screens.idle;
import static com.talribex.videoeditor.Screens.openClip;
import static com.talribex.videoeditor.Screens.restoreDefaultHandler;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.activity.TrimActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

/** The text overlay's toolbar (colours, fonts, animation, timing), the watermark creator's tabs and the story sticker's text toolbar. */
@RunWith(RobolectricTestRunner.class)
public class TextStylesTest {

    /** Each test makes a new App; without this the next one keeps this one's CrashHandler as the handler it hands on to. */
    @After
    public void restoreThePreviousDefaultHandler() {
        restoreDefaultHandler();
    }

    /** The project folders the editor made go, so the main screen's project list of later tests starts empty. */
    @After
    public void removeProjects() throws Exception {
        Screens.removeProjects();
    }

    /** Adds a text overlay "Hello" through the text tool and returns its toolbar. */
    private static app.media.ToolbarFragment addText(TrimActivity activity) {
        clickTool(activity, R.string.text);
        // The text tool shows a TextInputDialog, and the most recently shown dialog is taken to be
        // that one.
        app.media.TextInputDialog dialog = (app.media.TextInputDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText("Hello");
        assertTrue(dialog.confirmButton.performClick());
        idle();
        // Confirming the text pushes the text toolbar onto historyStack, and its top entry is
        // returned.
        return (app.media.ToolbarFragment) activity.historyStack.peekValue();
    }

    /** Clicks the style panel's tab with the given label and returns the panel. */
    private static app.media.FilePicker styleTab(app.media.ToolbarFragment toolbar, int label) {
        // The style panel is the toolbar's current panel, and switching tabs changes what it
        // shows, not which panel object it is.
        app.media.FilePicker panel = (app.media.FilePicker) toolbar.currentPanel;
        // Tabs are found by their label text inside the panel's scroll view.
        assertTrue(findByText(panel.scrollView, toolbar.getString(label)).performClick());
        idle();
        return panel;
    }

    private static app.media.ShadowTextView textView(TrimActivity activity) {
        // The selected overlay's timeline view holds the text view as its first child, so this
        // works only while selectedId points at a text overlay.
        return (app.media.ShadowTextView) activity.findTimelineView(activity.selectedId).getChildAt(0);
    }

    @Test
    public void textColourComesFromASwatchOrTheColourPickerWhoseCodeRefusesAnInvalidHex() throws Exception {
        TrimActivity activity = openClip();
        app.media.ToolbarFragment toolbar = addText(activity);
        app.media.ShadowStyle text = (app.media.ShadowStyle) activity.project.overlays.get(0);
        app.media.FilePicker panel = styleTab(toolbar, R.string.text);
        RecyclerView swatches = panel.rootLayout.findViewById(R.id.recyclerView);
        app.media.BackgroundAdapter colours = (app.media.BackgroundAdapter) swatches.getAdapter();
        // red stays -1 until a swatch's iconRes equals the colour. If none matches, holderAt is
        // called with -1 and fails.
        int red = -1;
        for (int i = 0; i < colours.items.size() && red < 0; i++) {
            if (((app.media.BackgroundItem) colours.items.get(i)).iconRes == 0xffe53935) red = i;
        }
        assertTrue(holderAt(swatches, red).itemView.performClick());
        idle();
        // One tap sets both the model's colour and the drawn view's colour.
        assertEquals(0xffe53935, text.color.color);
        assertEquals(0xffe53935, textView(activity).getCurrentTextColor());

        // The leading "+" opens the colour picker; its colour code dialog takes six hex digits.
        assertTrue(holderAt(swatches, 0).itemView.performClick());
        idle();
        // The colour picker opens as the first child fragment of the style panel.
        app.media.ColorPickerFragment picker = (app.media.ColorPickerFragment) panel.getChildFragmentManager().getFragments().get(0);
        // button3 opens the hex code dialog.
        assertTrue(picker.getView().findViewById(R.id.button3).performClick());
        idle();
        app.media.HexColorDialog hex = (app.media.HexColorDialog) ShadowDialog.getLatestDialog();
        // "G" is not a hex digit, so the code is refused: the confirm button is disabled and the
        // field shows the invalid error.
        hex.textField.setText("GG0000");
        assertFalse(hex.confirmButton.isEnabled());
        assertEquals(activity.getString(R.string.invalid), String.valueOf(hex.inputLayout.getError()));
        // Six valid hex digits are accepted, and confirming closes the dialog.
        hex.textField.setText("1E88E5");
        assertTrue(hex.confirmButton.performClick());
        idle();
        assertFalse(hex.isShowing());
        // button1 applies the picker's current colour to the text.
        assertTrue(picker.getView().findViewById(R.id.button1).performClick());
        idle();
        // The picker keeps colours as whole-number HSL, so the typed colour comes back rounded.
        assertClose(0xff1e88e5, text.color.color);
        // The view's colour is compared with the stored colour exactly, whatever rounding the
        // stored colour went through.
        assertEquals(text.color.color, textView(activity).getCurrentTextColor());
        assertNoCrash(activity);
    }

    private static void assertClose(int expected, int actual) {
        // Each pass checks one byte: shifts 0, 8, 16 and 24 cover blue, green, red and alpha.
        for (int shift = 0; shift < 32; shift += 8) {
            // The 0xff mask keeps the sign extension of >> out of the comparison. For example, a
            // green byte of 0x88 against 0x87 differs by 1 and passes, while any byte more than 4
            // apart fails with the actual colour in hex.
            assertTrue(Integer.toHexString(actual), Math.abs(((expected >> shift) & 0xff) - ((actual >> shift) & 0xff)) <= 4);
        }
    }

    @Test
    public void aBuiltInFontFromTheFontTabSetsTheOverlaysFont() throws Exception {
        TrimActivity activity = openClip();
        app.media.ToolbarFragment toolbar = addText(activity);
        app.media.ShadowStyle text = (app.media.ShadowStyle) activity.project.overlays.get(0);
        app.media.FilePicker panel = styleTab(toolbar, R.string.font);
        RecyclerView fonts = panel.rootLayout.findViewById(R.id.recyclerView);
        // The font rows come from the adapter's items as a PickerHost.
        ArrayList<?> rows = ((app.media.PickerHost) fonts.getAdapter()).items;
        int pick = -1;
        for (int i = 0; i < rows.size() && pick < 0; i++) {
            app.media.FontItem font = (app.media.FontItem) rows.get(i);
            // Rows with viewType 0 are fonts. The first built-in font whose id differs from the
            // text's current alignment value is picked, so the change can be seen.
            if (font.viewType == 0 && font.builtIn && font.fontId != text.alignment) pick = i;
        }
        int id = ((app.media.FontItem) rows.get(pick)).fontId;
        // The old Typeface is kept so that a new object can be detected by identity.
        android.graphics.Typeface before = textView(activity).getTypeface();
        // The tap goes to the holder's text view, not to the whole row.
        assertTrue(((app.media.FontViewHolder) holderAt(fonts, pick)).textView.performClick());
        // The font is applied after the tap returns, so this polls for up to 100 rounds of idle
        // and a 10 ms sleep.
        for (int i = 0; i < 100 && text.alignment != id; i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(id, text.alignment);
        assertTrue(textView(activity).getTypeface() != before);
        assertNoCrash(activity);
    }

    @Test
    public void anAnimationFromTheAnimationTabSetsTheOverlaysEntryAndExit() throws Exception {
        TrimActivity activity = openClip();
        app.media.ToolbarFragment toolbar = addText(activity);
        app.media.ShadowStyle text = (app.media.ShadowStyle) activity.project.overlays.get(0);
        // Toolbar button 2 opens the animation panel.
        assertTrue(((View) toolbar.buttons.get(2)).performClick());
        idle();
        app.media.EditorTabsFragment panel = (app.media.EditorTabsFragment) toolbar.currentPanel;
        RecyclerView grid = panel.container.findViewById(R.id.recyclerView);
        ArrayList<?> rows = panel.adapter.items;
        int pick = -1;
        // Row 0 is skipped, and the first later row with a positive kind is picked.
        for (int i = 1; i < rows.size() && pick < 0; i++) {
            if (((app.media.ListItem) rows.get(i)).kind > 0) pick = i;
        }
        // resolveCodeMapping turns a row's kind into the pair the overlay stores: first goes to
        // mode and second goes to style.
        app.media.ColorItem2 expected = app.media.DensityUtil.resolveCodeMapping(((app.media.ListItem) rows.get(pick)).kind);
        assertTrue(holderAt(grid, pick).itemView.performClick());
        idle();
        assertEquals(expected.first, text.mode);
        assertEquals(expected.second, text.style);
        assertNoCrash(activity);
    }

    @Test
    public void theTimingTabMovesTheOverlaysStartAndEnd() throws Exception {
        TrimActivity activity = openClip();
        app.media.ToolbarFragment toolbar = addText(activity);
        app.media.ShadowStyle text = (app.media.ShadowStyle) activity.project.overlays.get(0);
        // Toolbar button 4 opens the timing panel.
        assertTrue(((View) toolbar.buttons.get(4)).performClick());
        idle();
        app.media.SlideController timing = (app.media.SlideController) toolbar.currentPanel;
        float start = text.startPos;
        float end = text.endPos;
        // The backward button moves the start later and the forward button moves the end earlier.
        // Only the direction is checked, not the step size.
        press(timing.backwardButton);
        assertTrue(text.startPos > start);
        press(timing.forwardButton);
        assertTrue(text.endPos < end);
        assertNoCrash(activity);
    }

    /** Presses and releases a held-repeat button once. */
    private static void press(View button) {
        long now = android.os.SystemClock.uptimeMillis();
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The release comes 10 ms after the press at the same point, so the button sees one short
        // tap rather than a long hold.
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        // The button's work is posted, so the looper is drained before the caller reads the
        // overlay.
        idle();
    }

    /** Clicks the create button and returns the watermark file it wrote. */
    private static File createWatermark(com.talribex.videoeditor.activity.WatermarkActivity activity) {
        File dir = new File(activity.getFilesDir(), "wm");
        // listFiles returns null while the folder does not exist yet, and the count then starts at
        // 0.
        File[] before = dir.listFiles();
        int count = before == null ? 0 : before.length;
        assertTrue(activity.createButton.performClick());
        File[] files = null;
        // The loop runs up to 50 rounds of 100 ms looper time. It continues while the listing is
        // missing, no new file has appeared, or the button is still disabled.
        for (int i = 0; i < 50 && (files == null || files.length == count || !activity.createButton.isEnabled()); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            files = dir.listFiles();
        }
        // Exactly one file must have been added by the click.
        assertEquals(count + 1, files.length);
        // The new file is taken to be the one whose name sorts last.
        java.util.Arrays.sort(files, java.util.Comparator.comparing(File::getName));
        return files[files.length - 1];
    }

    /** Clicks the watermark screen's tab with the given label. */
    private static void watermarkTab(com.talribex.videoeditor.activity.WatermarkActivity activity, int label) {
        for (Object tab : activity.tabViews) {
            // contentEquals compares the label String with the tab's CharSequence text by content.
            if (activity.getString(label).contentEquals(((android.widget.TextView) tab).getText())) {
                assertTrue(((View) tab).performClick());
                idle();
                return;
            }
        }
        throw new AssertionError("no tab " + activity.getString(label));
    }

    @Test
    public void watermarkTabsSetTheColoursFontIconAndTextSizeTheCreateButtonDraws() throws Exception {
        // The watermark screen is built with no intent, as when it is opened with nothing passed
        // in.
        com.talribex.videoeditor.activity.WatermarkActivity activity = Robolectric.buildActivity(com.talribex.videoeditor.activity.WatermarkActivity.class).setup().get();
        idle();
        app.media.WatermarkView preview = activity.previewView;
        // A file written with the default settings gives the plain width that the styled file is
        // compared against at the end.
        android.graphics.Bitmap plain = android.graphics.BitmapFactory.decodeFile(createWatermark(activity).getPath());

        watermarkTab(activity, R.string.text_color);
        // Choosing the text colour tab makes its swatch list visible.
        assertEquals(View.VISIBLE, activity.textColorRecycler.getVisibility());
        int red = swatch(activity.textColorRecycler, 0xffe53935);
        // The colour is checked with no idle in between, so the swatch tap updates the preview's
        // paint at once.
        assertTrue(holderAt(activity.textColorRecycler, red).itemView.performClick());
        assertEquals(0xffe53935, preview.paint.getColor());

        watermarkTab(activity, R.string.icon_color);
        int blue = swatch(activity.iconColorRecycler, 0xff1e88e5);
        assertTrue(holderAt(activity.iconColorRecycler, blue).itemView.performClick());
        assertEquals(0xff1e88e5, preview.iconColor);
        // Changing the icon colour leaves the text paint's colour as it was.
        assertEquals(0xffe53935, preview.paint.getColor());

        watermarkTab(activity, R.string.icon);
        android.graphics.drawable.Drawable icon = preview.icon;
        // Row 3 of the icon list gives a new Drawable created from R.drawable.wm_ig_4.
        assertTrue(holderAt(activity.iconRecycler, 3).itemView.performClick());
        assertTrue(preview.icon != icon);
        assertEquals(R.drawable.wm_ig_4, shadowOf(preview.icon).getCreatedFromResId());

        watermarkTab(activity, R.string.font);
        ArrayList<?> fonts = ((app.media.PickerHost) activity.fontRecycler.getAdapter()).items;
        // Starting at 0, the loop on the next line skips rows that are not fonts (viewType other
        // than 0) and the font whose id is 36.
        int pick = 0;
        while (((app.media.FontItem) fonts.get(pick)).fontId == 36 || ((app.media.FontItem) fonts.get(pick)).viewType != 0) pick++;
        app.media.FontViewHolder font = (app.media.FontViewHolder) holderAt(activity.fontRecycler, pick);
        assertTrue(font.textView.performClick());
        idle();
        // The preview's paint is given the same Typeface object the font row displays.
        assertEquals(font.textView.getTypeface(), preview.paint.getTypeface());

        watermarkTab(activity, R.string.text_size);
        app.media.RangeSlider2 size = activity.textSizeSeekBar;
        float small = preview.paint.getTextSize();
        // The slider is measured and laid out by hand at 720 by 120, so that a touch has a width
        // to map against.
        size.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        size.layout(0, 0, 720, 120);
        long now = android.os.SystemClock.uptimeMillis();
        // x 719 is the last pixel of the 720 px slider, so the tap sets the largest progress, 100.
        size.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 719, 60, 0));
        size.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_UP, 719, 60, 0));
        assertEquals(100, size.getProgress());
        assertTrue(preview.paint.getTextSize() > small);

        // Tapping the preview edits its text; a longer text makes a wider 200 px high file
        // (Robolectric measures text by its length, not its size or font).
        assertTrue(preview.performClick());
        idle();
        app.media.TextInputDialog dialog = (app.media.TextInputDialog) ShadowDialog.getLatestDialog();
        // The edit dialog opens with the preview's current text.
        assertEquals("VideoKit", dialog.editText.getText().toString());
        dialog.editText.setText("VideoKit Studio");
        assertTrue(dialog.confirmButton.performClick());
        idle();
        assertEquals("VideoKit Studio", preview.text);
        // The new file is written with every setting chosen above and the longer text.
        android.graphics.Bitmap styled = android.graphics.BitmapFactory.decodeFile(createWatermark(activity).getPath());
        assertEquals(200, styled.getHeight());
        assertTrue(styled.getWidth() + " vs " + plain.getWidth(), styled.getWidth() > plain.getWidth());
        assertNoCrash(activity);
    }

    /** The position of the swatch with the given colour in a colour list. */
    private static int swatch(RecyclerView list, int colour) {
        java.util.List<?> items = ((app.media.BackgroundAdapter) list.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            app.media.BackgroundItem item = (app.media.BackgroundItem) items.get(i);
            // Only items of type 0 are colour swatches, so other rows with a matching iconRes are
            // passed over.
            if (item.type == 0 && item.iconRes == colour) return i;
        }
        throw new AssertionError("no swatch " + Integer.toHexString(colour));
    }

    @Test
    public void storyStickerTextToolbarColoursItsTextAndABackgroundColourTurnsTheBackgroundOn() throws Exception {
        com.talribex.videoeditor.activity.StoryStickerActivity activity = Robolectric.buildActivity(com.talribex.videoeditor.activity.StoryStickerActivity.class).setup().get();
        // The story sticker screen sets up its text and toolbar while the looper runs, so one
        // second is advanced before they are read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        app.media.ToolbarFragment toolbar = (app.media.ToolbarFragment) activity.historyStack.peekValue();
        // The screen starts with a text item already selected, and its view is the first child of
        // that item's timeline view.
        app.media.ShadowStyle text = (app.media.ShadowStyle) activity.getSelectedItem();
        app.media.ShadowTextView view = (app.media.ShadowTextView) activity.findTimelineView(activity.selectedId).getChildAt(0);

        app.media.FilePicker panel = styleTab(toolbar, R.string.text);
        RecyclerView colours = panel.rootLayout.findViewById(R.id.recyclerView);
        // The swatch tap sets the colour at once, with no idle needed before the checks.
        assertTrue(holderAt(colours, swatch(colours, 0xff43a047)).itemView.performClick());
        assertEquals(0xff43a047, text.color.color);
        assertEquals(0xff43a047, view.getCurrentTextColor());

        // A background colour picked while there is no background switches the first style on.
        assertEquals(0, text.style2);
        panel = styleTab(toolbar, R.string.background);
        colours = panel.rootLayout.findViewById(R.id.recyclerView);
        assertTrue(holderAt(colours, swatch(colours, 0xfffdd835)).itemView.performClick());
        // Picking the yellow background while style2 is 0 turns it to 1 and stores the colour as
        // fillColor.
        assertEquals(1, text.style2);
        assertEquals(0xfffdd835, text.fillColor.color);
        assertNoCrash(activity);
    }

    @Test
    public void aColourAddedToThePickersListIsKeptAndTappingItColoursTheText() throws Exception {
        TrimActivity activity = openClip();
        app.media.ToolbarFragment toolbar = addText(activity);
        app.media.ShadowStyle text = (app.media.ShadowStyle) activity.project.overlays.get(0);
        app.media.FilePicker panel = styleTab(toolbar, R.string.text);
        RecyclerView swatches = panel.rootLayout.findViewById(R.id.recyclerView);
        assertTrue(holderAt(swatches, 0).itemView.performClick());
        idle();
        app.media.ColorPickerFragment picker = (app.media.ColorPickerFragment) panel.getChildFragmentManager().getFragments().get(0);
        assertTrue(picker.getView().findViewById(R.id.button3).performClick());
        idle();
        app.media.HexColorDialog hex = (app.media.HexColorDialog) ShadowDialog.getLatestDialog();
        // A valid code is confirmed, so the picker's current colour becomes that green.
        hex.textField.setText("00FF00");
        assertTrue(hex.confirmButton.performClick());
        idle();
        // The colour is read from the picker's static defaultColorStart rather than written as a
        // literal, so any rounding in the picker is already included.
        int green = app.media.ColorPickerFragment.defaultColorStart;
        // button2 adds the current colour to the picker's kept list, and the picker is then
        // closed.
        assertTrue(picker.getView().findViewById(R.id.button2).performClick());
        picker.dismiss();
        // Saving the kept colours writes the "__GSC" file in filesDir later, so the test polls for
        // up to 100 rounds of idle and a 10 ms sleep.
        for (int i = 0; i < 100 && !new File(activity.getFilesDir(), "__GSC").exists(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(new File(activity.getFilesDir(), "__GSC").exists());

        // A new picker lists the kept colour; tapping it colours the text.
        assertTrue(holderAt(swatches, 0).itemView.performClick());
        idle();
        picker = (app.media.ColorPickerFragment) panel.getChildFragmentManager().getFragments().get(0);
        // The new picker loads the kept colours after it opens, so the test waits until its
        // adapter has items.
        for (int i = 0; i < 100 && picker.colorAdapter.getItemCount() == 0; i++) {
            idle();
            Thread.sleep(10);
        }
        // Exactly one colour was kept, and it is the first cell of colorGrid.
        assertEquals(1, picker.colorAdapter.getItemCount());
        assertTrue(holderAt(picker.colorGrid, 0).itemView.performClick());
        idle();
        assertEquals(green, text.color.color);
        assertEquals(green, textView(activity).getCurrentTextColor());
        assertNoCrash(activity);
    }

    @Test
    public void aSampleStyleCopiesItsColoursBackgroundAndFontOntoTheText() throws Exception {
        TrimActivity activity = openClip();
        app.media.ToolbarFragment toolbar = addText(activity);
        app.media.ShadowStyle text = (app.media.ShadowStyle) activity.project.overlays.get(0);
        app.media.FilePicker panel = styleTab(toolbar, R.string.sample);
        RecyclerView samples = panel.rootLayout.findViewById(R.id.recyclerView);
        // The sample panel's rows are ShadowStyle presets held by a ToolsAdapter.
        ArrayList<?> presets = (ArrayList<?>) ((app.media.ToolsAdapter) samples.getAdapter()).items;
        int pick = -1;
        for (int i = 0; i < presets.size() && pick < 0; i++) {
            app.media.ShadowStyle preset = (app.media.ShadowStyle) presets.get(i);
            // The preset chosen differs from the text in both style2 and fillColor, so the copy of
            // each can be seen.
            if (preset.style2 != text.style2 && preset.fillColor.color != text.fillColor.color) pick = i;
        }
        app.media.ShadowStyle preset = (app.media.ShadowStyle) presets.get(pick);
        // After the tap, the colour, style2, fill colour, shadowColor and alignment values all
        // come from the preset.
        assertTrue(holderAt(samples, pick).itemView.performClick());
        idle();
        assertEquals(preset.color.color, text.color.color);
        assertEquals(preset.style2, text.style2);
        assertEquals(preset.fillColor.color, text.fillColor.color);
        assertEquals(preset.shadowColor, text.shadowColor);
        assertEquals(preset.alignment, text.alignment);
        // fontName keeps "Hello", so a preset does not replace what is stored there.
        assertEquals("Hello", text.fontName);
        assertNoCrash(activity);
    }

    @Test
    public void anOutlineOrShadowColourOnAZeroWidthTurnsItOn() throws Exception {
        TrimActivity activity = openClip();
        app.media.ToolbarFragment toolbar = addText(activity);
        app.media.ShadowStyle text = (app.media.ShadowStyle) activity.project.overlays.get(0);
        // The text starts with blurRadius 0, which is the zero width this test starts from.
        assertEquals(0f, text.blurRadius, 0f);
        app.media.FilePicker panel = styleTab(toolbar, R.string.outline);
        RecyclerView colours = panel.rootLayout.findViewById(R.id.recyclerView);
        // The outline swatch sets shadowColor on the model and the outline colour on the view.
        assertTrue(holderAt(colours, swatch(colours, 0xff8e24aa)).itemView.performClick());
        // The looper is advanced one second so that the colour and width updates have all run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(0xff8e24aa, text.shadowColor);
        assertEquals(0xff8e24aa, textView(activity).getOutlineColor());
        // The zero width is raised to 5 so that the new colour shows.
        assertEquals(5f, text.blurRadius, 0.01f);

        assertEquals(0f, text.radius, 0f);
        panel = styleTab(toolbar, R.string.shadow);
        colours = panel.rootLayout.findViewById(R.id.recyclerView);
        assertTrue(holderAt(colours, swatch(colours, 0xff00897b)).itemView.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The shadow tab's swatch sets strokeColor and raises radius from 0 to 5.01.
        assertEquals(0xff00897b, text.strokeColor);
        assertEquals(5.01f, text.radius, 0.01f);
        assertNoCrash(activity);
    }

    /** The first row of an animation list whose code maps to a mode in or outside 10..80, the combined animations. */
    private static int animationRow(ArrayList<?> rows, boolean combined) {
        for (int i = 0; i < rows.size(); i++) {
            int kind = ((app.media.ListItem) rows.get(i)).kind;
            // Rows whose kind is 0 or less carry no animation and are skipped.
            if (kind <= 0) continue;
            int mode = app.media.DensityUtil.resolveCodeMapping(kind).first;
            // A positive mode from 10 to 80 inclusive counts as combined. For example, mode 25
            // matches when combined is true, and mode 5 matches when it is false.
            if ((mode >= 10 && mode < 81) == combined && mode > 0) return i;
        }
        throw new AssertionError("no animation");
    }

    @Test
    public void aCustomEntryAfterACombinedAnimationDropsTheCombinedExit() throws Exception {
        TrimActivity activity = openClip();
        app.media.ToolbarFragment toolbar = addText(activity);
        app.media.ShadowStyle text = (app.media.ShadowStyle) activity.project.overlays.get(0);
        assertTrue(((View) toolbar.buttons.get(2)).performClick());
        idle();
        app.media.EditorTabsFragment panel = (app.media.EditorTabsFragment) toolbar.currentPanel;
        // The first combined animation is taken from the first tab's list.
        int combined = animationRow(panel.adapter.items, true);
        assertTrue(holderAt((RecyclerView) panel.container.findViewById(R.id.recyclerView), combined).itemView.performClick());
        idle();
        // A combined animation sets the same value as both mode and style.
        short both = text.mode;
        assertEquals(both, text.style);

        // The second tab holds its rows in recyclerView2 through a DragDropAdapter.
        assertTrue(((View) panel.tabViews.get(1)).performClick());
        idle();
        RecyclerView entries = panel.container.findViewById(R.id.recyclerView2);
        ArrayList<?> rows = ((app.media.DragDropAdapter) entries.getAdapter()).items;
        // The first non-combined row of that tab is used as the custom entry.
        int entry = animationRow(rows, false);
        assertTrue(holderAt(entries, entry).itemView.performClick());
        idle();
        assertEquals(app.media.DensityUtil.resolveCodeMapping(((app.media.ListItem) rows.get(entry)).kind).first, text.mode);
        // Choosing the entry sets mode from that row and clears style to 0, so the combined exit
        // no longer applies.
        assertEquals(0, text.style);
        assertNoCrash(activity);
    }
}
