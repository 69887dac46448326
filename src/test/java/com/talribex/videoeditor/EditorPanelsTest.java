package com.talribex.videoeditor;

import static com.talribex.videoeditor.Screens.assertNoCrash;
import static com.talribex.videoeditor.Screens.clickTool;
import static com.talribex.videoeditor.Screens.clipFile;
import static com.talribex.videoeditor.Screens.editorIntent;
import static com.talribex.videoeditor.Screens.findByText;
import static com.talribex.videoeditor.Screens.holderAt;
import static com.talribex.videoeditor.Screens.idle;
import static com.talribex.videoeditor.Screens.openEditor;
import static com.talribex.videoeditor.Screens.restoreDefaultHandler;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.media.AnimatedFrames;

import com.talribex.videoeditor.activity.TrimActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The video editor's panels: divide, ratio, background, size, fps, voice changer, crop, filter, effect and adjust. */
@RunWith(RobolectricTestRunner.class)
public class EditorPanelsTest {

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

    private static TrimActivity open() throws Exception {
        return open(1);
    }

    /** Opens the editor on the test clip, given count times, and waits until it has its project and preview, at most ~10 s. */
    private static TrimActivity open(int count) throws Exception {
        TrimActivity activity = openEditor(editorIntent(0, Uri.fromFile(clipFile("panels.mp4")), count));
        assertNotNull(activity.project);
        return activity;
    }

    /** Presses (down, then up) a view through its touch handling, as a finger does, at x. */
    private static void press(View view, float x) {
        long now = android.os.SystemClock.uptimeMillis();
        float y = view.getHeight() / 2F;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Closes the open panel through the editor's confirm button. */
    private static void confirm(TrimActivity activity) {
        assertTrue(activity.actionButton.performClick());
        idle();
        assertTrue(activity.historyStack.peekValue() instanceof app.media.TimelineFragment);
    }

    /** Taps the divide panel's trim strip at the given fraction of its track and presses Divide. */
    private static void divideAt(TrimActivity activity, app.media.TrimCutFragment panel, int numerator, int denominator) {
        app.media.VideoTrimView strip = panel.trimView;
        for (int i = 0; i < 100 && activity.player.getPosition() <= 0; i++) {
            idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        int padding = app.media.AndroidCompat.dpToPxInt(16);
        int track = strip.getMeasuredWidth() - 2 * padding;
        press(strip, padding + track * numerator / (float) denominator);
        assertTrue(panel.getView().findViewById(R.id.tvSelect).performClick());
        idle();
    }

    @Test
    public void divideSplitsTheClipAtTheMarkerIntoTwoClipsOfTheSameTotalLength() throws Exception {
        // Two clips: on a device the player gets its source once the GL surface exists, which never
        // happens here; with more than one clip the divide panel itself hands the player the selected
        // clip, so the panel knows its length (a cut must keep 500 ms from each end).
        TrimActivity activity = open(2);
        AnimatedFrames project = activity.project;
        long whole = project.getClipDuration(0);
        app.media.TrimCutFragment panel = (app.media.TrimCutFragment) clickTool(activity, R.string.divide, true);
        divideAt(activity, panel, 1, 2);
        assertEquals(3, project.uris.size());
        assertEquals(project.uris.get(0), project.uris.get(1));
        assertEquals(0.5F, ((Number) project.trimEnds.get(0)).floatValue(), 0.01F);
        assertEquals(project.trimEnds.get(0), project.trimStarts.get(1));
        assertEquals(whole, project.getClipDuration(0) + project.getClipDuration(1), 2);
        confirm(activity);
        assertEquals(3, project.uris.size());
        assertNoCrash(activity);
    }

    /** Clicks the row of the list whose text is the given text. */
    private static void clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = holderAt(list, i);
            if (holder != null && findByText(holder.itemView, text) != null) {
                assertTrue(holder.itemView.performClick());
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Chooses the 16:9 output ratio and the "center" placement in the ratio panel. */
    private static app.media.AspectRatioFragment chooseWideCentered(TrimActivity activity) {
        app.media.AspectRatioFragment panel = (app.media.AspectRatioFragment) clickTool(activity, R.string.ratio, true);
        clickRow(panel.recyclerView, "16:9");
        View center = findByText(panel.getView(), activity.getString(R.string.center));
        assertTrue(((View) center.getParent()).performClick());
        idle();
        return panel;
    }

    @Test
    public void ratioSetsTheOutputAspectAndPlacement() throws Exception {
        TrimActivity activity = open();
        AnimatedFrames project = activity.project;
        assertEquals(0F, project.cropRatio, 0F);
        chooseWideCentered(activity);
        assertEquals(1.77F, project.cropRatio, 0F);
        assertEquals(2, ((Number) project.easings.get(0)).intValue());
        confirm(activity);
        assertEquals(1.77F, project.cropRatio, 0F);
        assertNoCrash(activity);
    }

    @Test
    public void backgroundSetsTheColourOrBlurBehindTheClip() throws Exception {
        // Two clips share one output frame, so the project has a ratio and the tool strip offers a background.
        TrimActivity activity = open(2);
        app.media.TrimIndicatorFragment panel = (app.media.TrimIndicatorFragment) clickTool(activity, R.string.background, true);
        java.util.ArrayList<?> items = panel.frameAdapter.items;
        int red = -1, blur = -1;
        for (int i = 0; i < items.size(); i++) {
            app.media.BackgroundItem item = (app.media.BackgroundItem) items.get(i);
            if (item.type == 0 && item.iconRes == 0xffe53935) red = i;
            if (item.type == 2 && item.iconRes == R.drawable.ic_background_blur_2) blur = i;
        }
        assertTrue(holderAt(panel.recyclerView, red).itemView.performClick());
        idle();
        assertEquals(0, activity.project.timeRange.kind);
        assertEquals(0xffe53935, activity.project.timeRange.color);
        assertTrue(holderAt(panel.recyclerView, blur).itemView.performClick());
        idle();
        assertEquals(2, activity.project.timeRange.kind);
        assertEquals(2, activity.project.timeRange.color);
        confirm(activity);
        assertNoCrash(activity);
    }

    @Test
    public void sizeSliderAndFpsOptionsSetTheOutputSizeAndFrameRate() throws Exception {
        TrimActivity activity = open();
        AnimatedFrames project = activity.project;
        app.media.QualityFragment size = (app.media.QualityFragment) clickTool(activity, R.string.size, true);
        // The 64 px clip offers only the slider's floor, 240; the frame is rounded to whole blocks of 32.
        assertEquals(240, size.qualitySlider.maxValue);
        press(size.qualitySlider, 0);
        assertEquals(240, project.duration);
        assertEquals(256, project.frameWidth);
        assertEquals(256, project.frameHeight);
        confirm(activity);
        app.media.FpsOptionsFragment fps = (app.media.FpsOptionsFragment) clickTool(activity, R.string.fps, true);
        assertTrue(fps.options.get(0).isActivated());
        assertTrue(fps.options.get(2).performClick());
        assertEquals(30, project.getFps());
        assertEquals(3, project.rate);
        assertTrue(fps.options.get(3).performClick());
        assertEquals(60, project.getFps());
        confirm(activity);
        assertNoCrash(activity);
    }

    @Test
    public void voiceChangerStoresThePresetsPitchForTheClip() throws Exception {
        TrimActivity activity = open();
        app.media.VoiceChangerFragment panel = (app.media.VoiceChangerFragment) clickTool(activity, R.string.voice_changer, true);
        assertEquals(1F, ((Number) activity.project.zooms.get(0)).floatValue(), 0F);
        // Each preset's icon takes the tap.
        assertTrue(((ViewGroup) holderAt(panel.recyclerView, 1).itemView).getChildAt(0).performClick());
        idle();
        assertEquals(0.801F, ((Number) activity.project.zooms.get(0)).floatValue(), 0F);
        confirm(activity);
        assertEquals(0.801F, ((Number) activity.project.zooms.get(0)).floatValue(), 0F);
        assertNoCrash(activity);
    }

    @Test
    public void cropToARatioStoresTheCropRectangleAndRatioOfTheClip() throws Exception {
        TrimActivity activity = open();
        AnimatedFrames project = activity.project;
        app.media.CropFragment panel = (app.media.CropFragment) clickTool(activity, R.string.crop, true);
        clickRow(panel.ratioList, "16:9");
        // The frame moves to the new ratio in an animation; the confirm button waits for it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(1.77F, ((app.media.LabelEntry) panel.ratioAdapter.items.get(panel.ratioAdapter.selectedIndex)).value, 0F);
        assertTrue(panel.confirmButton.performClick());
        idle();
        assertTrue(activity.historyStack.peekValue() instanceof app.media.TimelineFragment);
        // Left, top, right, bottom of a 16:9 band across the square clip.
        float[] crop = ((app.media.CurvePoints) project.curves.get(0)).values;
        float band = (1F - 1F / 1.77F) / 2F;
        assertEquals(0F, crop[5], 0.01F);
        assertEquals(band, crop[6], 0.01F);
        assertEquals(1F, crop[7], 0.01F);
        assertEquals(1F - band, crop[8], 0.01F);
        int wide = panel.ratioAdapter.selectedIndex;
        assertEquals(wide, ((Number) project.indices.get(0)).intValue());
        // Cropping again starts from the stored ratio.
        panel = (app.media.CropFragment) clickTool(activity, R.string.crop, true);
        assertEquals(wide, panel.ratioAdapter.selectedIndex);
        assertNoCrash(activity);
    }

    @Test
    public void filterAndEffectChoicesLandInTheClipAndTheProject() throws Exception {
        TrimActivity activity = open();
        AnimatedFrames project = activity.project;
        app.media.TrimFilterFragment filter = (app.media.TrimFilterFragment) clickTool(activity, R.string.filter, true);
        app.media.EffectItem chosen = (app.media.EffectItem) filter.adapter.items.get(2);
        assertTrue(holderAt(filter.recyclerView, 2).itemView.performClick());
        idle();
        app.media.ParcelableData clip = project.getCell(0);
        assertEquals(chosen.id, clip.version);
        assertEquals((float) chosen.configs[0].value / chosen.configs[0].max, clip.weights[0], 0F);
        // The strength slider's left end takes the filter's strength to nothing.
        press(filter.seekBar, 0);
        assertEquals(0F, clip.weights[0], 0.01F);
        confirm(activity);
        assertEquals(chosen.id, project.getCell(0).version);

        app.media.TrimEditorFragment effect = (app.media.TrimEditorFragment) clickTool(activity, R.string.effect, true);
        app.media.EffectItem chosenEffect = (app.media.EffectItem) effect.adapter.items.get(1);
        assertTrue(holderAt(effect.recyclerView, 1).itemView.performClick());
        idle();
        assertEquals(1, project.regions.size());
        assertEquals(chosenEffect.id, ((app.media.FrameRegion) project.regions.get(0)).id);
        confirm(activity);
        assertEquals(1, project.regions.size());
        assertNoCrash(activity);
    }

    @Test
    public void adjustSlidersSetTheClipsAdjustValues() throws Exception {
        TrimActivity activity = open();
        float[] matrix = activity.project.getCell(0).matrix;
        app.media.TrimAdjustFragment adjust = (app.media.TrimAdjustFragment) clickTool(activity, R.string.adjust, true);
        clickRow(adjust.recyclerView, activity.getString(R.string.contrast));
        press(adjust.seekBar, adjust.seekBar.getWidth() - 1);
        assertEquals(1F, matrix[1], 0.01F);
        assertEquals(0F, matrix[0], 0F);
        // Colour adjust opens its own panel: per colour, three sliders into slots 12 + 3 * colour.
        clickRow(adjust.recyclerView, activity.getString(R.string.color_adjust));
        app.media.ColorAdjustFragment colours = (app.media.ColorAdjustFragment) activity.historyStack.peekValue();
        press(colours.secondSeekBar, 0);
        assertEquals(-1F, matrix[12 + 3 * colours.selectedIndex + 1], 0.01F);
        // Confirming returns to the adjust panel, and once more to the editor.
        assertTrue(activity.actionButton.performClick());
        idle();
        assertTrue(activity.historyStack.peekValue() == adjust);
        confirm(activity);
        assertEquals(1F, activity.project.getCell(0).matrix[1], 0.01F);
        assertNoCrash(activity);
    }

    @Test
    public void divideRefusesACutWithinHalfASecondOfAnEndAndUndoJoinsThePiecesAgain() throws Exception {
        TrimActivity activity = open(2);
        AnimatedFrames project = activity.project;
        app.media.TrimCutFragment panel = (app.media.TrimCutFragment) clickTool(activity, R.string.divide, true);
        // A quarter into the 1 s clip is 250 ms from its start.
        divideAt(activity, panel, 1, 4);
        assertEquals(2, project.uris.size());
        assertTrue(panel.cutPoints.isEmpty());
        divideAt(activity, panel, 1, 2);
        assertEquals(3, project.uris.size());
        assertTrue(panel.undoButton.performClick());
        idle();
        assertEquals(2, project.uris.size());
        assertEquals(1F, ((Number) project.trimEnds.get(0)).floatValue(), 0F);
        assertTrue(panel.cutPoints.isEmpty());
        assertNoCrash(activity);
    }

    @Test
    public void voiceChangerReopenedKeepsTheLastPresetOfTheList() throws Exception {
        TrimActivity activity = open();
        app.media.VoiceChangerFragment panel = (app.media.VoiceChangerFragment) clickTool(activity, R.string.voice_changer, true);
        int last = panel.adapter.items.size() - 1;
        float pitch = ((app.media.VoiceEffect) panel.adapter.items.get(last)).value;
        assertTrue(((ViewGroup) holderAt(panel.recyclerView, last).itemView).getChildAt(0).performClick());
        idle();
        confirm(activity);
        panel = (app.media.VoiceChangerFragment) clickTool(activity, R.string.voice_changer, true);
        assertEquals(last, panel.adapter.selectedIndex);
        assertEquals(pitch, ((Number) activity.project.zooms.get(0)).floatValue(), 0F);
        assertNoCrash(activity);
    }
}
