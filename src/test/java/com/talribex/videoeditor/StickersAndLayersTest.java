/*
 * Robolectric tests that drive the editor's sticker sheet, layer panel and music range panel, and
 * the slideshow crop, through their real views, then check the project model behind them. Each
 * test opens an editor with openClip or newSlideshow and reaches a panel through the helpers
 * below. It taps rows or sends raw MotionEvents, then drains the main looper with idle, waitFor or
 * idleFor, since much of the work is posted. Results are read from project.overlays,
 * project.clips, selectedId and the files on disk. The helpers rely on order: a sheet must be open
 * before its rows are read, and a back press returns to the tool strip before the sheet is opened
 * again.
 */
package com.talribex.videoeditor;

import static com.talribex.videoeditor.Screens.assertNoCrash;
import static com.talribex.videoeditor.Screens.clickTool;
import static com.talribex.videoeditor.Screens.findByText;
import static com.talribex.videoeditor.Screens.holderAt;
import static com.talribex.videoeditor.Screens.idle;
import static com.talribex.videoeditor.Screens.newSlideshow;
import static com.talribex.videoeditor.Screens.openClip;
import static com.talribex.videoeditor.Screens.removeProjects;
import static com.talribex.videoeditor.Screens.restoreDefaultHandler;
import static com.talribex.videoeditor.Screens.waitFor;
import static com.talribex.videoeditor.Screens.writeWav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.media.AudioEditState;
import app.media.AudioItem;
import app.media.ExtractAudioFragment;
import app.media.FramePickerDialog;
import app.media.FrameSpec;
import app.media.IconItem;
import app.media.ItemSource;
import app.media.MiscUtils;
import app.media.Overlay;
import app.media.PlaybackSlider;
import app.media.Segment;
import app.media.StickerFile;
import app.media.StickerImageHolder;
import app.media.StickerMenuOption;
import app.media.StickerOption;
import app.media.StickerPickerFragment;
import app.media.TrimFragment2;
import app.media.TrimSegmentFragment;
import app.media.TrimTimelineFragment2;
import app.media.UriItem;

import com.talribex.videoeditor.activity.CropImageActivity;
import com.talribex.videoeditor.activity.MediaChooserActivity;
import com.talribex.videoeditor.activity.SlideActivity;
import com.talribex.videoeditor.activity.TrimActivity;
import com.talribex.videoeditor.activity.WatermarkActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The editor's sticker sheet (gallery picture, shapes, borders, watermarks), the layer tool, the music range and the slideshow crop. */
@RunWith(RobolectricTestRunner.class)
public class StickersAndLayersTest {

    /** Each test makes a new App; without this the next one keeps this one's CrashHandler as the handler it hands on to. */
    @After
    public void restoreThePreviousDefaultHandler() {
        restoreDefaultHandler();
    }

    /** The projects folder is kept for the whole run, so each test takes its projects away again. */
    @After
    public void deleteProjects() throws Exception {
        removeProjects();
    }

    /** The sheet's open flag is static and the test's editor is never destroyed, so an open sheet would keep the next test's sheet from opening. */
    @After
    public void forgetTheOpenStickerSheet() {
        StickerPickerFragment.isActive = false;
    }

    /**
     * Every test below reads activity.project, so a clip that opened without a project fails here
     * rather than later with a NullPointerException.
     */
    private static TrimActivity openEditor() throws Exception {
        TrimActivity activity = openClip(300, 10);
        assertTrue(activity.project != null);
        return activity;
    }

    /** Opens the sticker sheet and taps its menu entry with the given label. */
    private static StickerPickerFragment stickerMenu(TrimActivity activity, int label) {
        // Robolectric's activities have no display (Activity.getDisplay throws), so the refresh
        // rate the animated pack icons look up once is given as already looked up.
        MiscUtils.cachedValue = 60;
        clickTool(activity, R.string.sticker);
        // findFragmentByTag returns null when no fragment carries the tag "AAA", and the loop
        // would then throw on sheet.items.
        StickerPickerFragment sheet = (StickerPickerFragment) activity.getSupportFragmentManager().findFragmentByTag("AAA");
        // Only StickerMenuOption rows are checked, and the first whose item view shows the label
        // text is the one tapped.
        for (int i = 0; i < sheet.items.size(); i++) {
            if (sheet.items.get(i) instanceof StickerMenuOption) {
                RecyclerView.ViewHolder holder = holderAt(sheet.recyclerView, i);
                if (findByText(holder.itemView, activity.getString(label)) != null) {
                    assertTrue(holder.itemView.performClick());
                    // The tap's follow-up work is posted, so the looper is drained before the
                    // sheet is returned to the caller.
                    idle();
                    return sheet;
                }
            }
        }
        // The loop found no menu row showing this label.
        throw new AssertionError("no sticker menu entry " + activity.getString(label));
    }

    /** Writes a small PNG picture of the given size. */
    private static File picture(File file, int width, int height) throws Exception {
        // A single-colour ARGB_8888 bitmap is enough, because the tests check only where the file
        // ends up and its width and height, for example picture(f, 80, 40) writes an 80 by 40
        // image.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 60, 30));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect and the decoded size
            // matches the bitmap's.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void galleryPictureBecomesAnImageStickerInTheChosenFrame() throws Exception {
        TrimActivity activity = openEditor();
        stickerMenu(activity, R.string.from_gallery);
        // Robolectric records the started activity instead of launching it, so the chooser intent
        // can be inspected and later answered with receiveResult.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaChooserActivity.class.getName(), chooser.getComponent().getClassName());
        // The extras "AB", "AC" and "AE" are checked only by their values, which is how the
        // sticker sheet configures the chooser.
        assertEquals(1, chooser.getIntExtra("AB", -1));
        assertEquals(1, chooser.getIntExtra("AC", -1));
        assertTrue(chooser.getBooleanExtra("AE", false));

        // The chooser hands back the picture its crop screen wrote.
        File cropped = picture(new File(activity.getCacheDir(), "cp_1"), 80, 40);
        // The chooser's answer is a list with one FrameSpec that points at the cropped file in the
        // cache directory.
        ArrayList<FrameSpec> chosen = new ArrayList<>();
        chosen.add(new FrameSpec(Uri.fromFile(cropped), false));
        // receiveResult delivers the result to the editor's onActivityResult, as if the chooser
        // had finished with RESULT_OK.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("AB", chosen));
        idle();
        // Handling the result shows the frame picker, so it must be the most recent dialog.
        Dialog frames = ShadowDialog.getLatestDialog();
        assertTrue(frames instanceof FramePickerDialog);
        ViewGroup firstRow = frames.findViewById(R.id.container);
        // The plain frame (the first one) is clickable once its thumbnail has loaded.
        waitFor(() -> firstRow.getChildAt(0).hasOnClickListeners(), 300, 10);
        assertTrue(firstRow.getChildAt(0).performClick());
        // The sticker is added after the frame's work completes, so the test polls until the
        // overlay list is no longer empty.
        waitFor(() -> !activity.project.overlays.isEmpty(), 300, 10);
        UriItem sticker = (UriItem) activity.project.overlays.get(0);
        // The UriItem's nested value holds the Uri of the file the sticker draws.
        File saved = new File(((Uri) sticker.value.value).getPath());
        // The file is in outputDir, not in the cache directory the chooser wrote to, so the
        // picture was written again as an "ICF_" file for the project.
        assertEquals(activity.outputDir, saved.getParentFile());
        assertTrue(saved.getName().startsWith("ICF_"));
        // 2.0 matches the 80 / 40 width-to-height ratio of the picture written above.
        assertEquals(2.0f, sticker.baseline, 0.01f);
        // Choosing a frame closes the frame picker.
        assertTrue(!frames.isShowing());
        assertNoCrash(activity);
    }

    @Test
    public void shapeAddsAShapeOverlayAndASecondBorderReplacesTheFirst() throws Exception {
        TrimActivity activity = openEditor();
        StickerPickerFragment sheet = stickerMenu(activity, R.string.shape);
        // The shape list has 15 rows, and row 3 below is one of them.
        assertEquals(15, sheet.items.size());
        assertTrue(holderAt(sheet.recyclerView, 3).itemView.performClick());
        idle();
        assertEquals(1, activity.project.overlays.size());
        AudioItem shape = (AudioItem) activity.project.overlays.get(0);
        // The shape's nested value is 3, the same number as the row that was tapped.
        assertEquals(Integer.valueOf(3), shape.value.value);
        // A newly added shape becomes the selected overlay, which is matched by its type.
        assertEquals(shape.type, activity.selectedId);

        // Borders: the first tapped one joins the project; a second one only changes its icon.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        sheet = stickerMenu(activity, R.string.border);
        // Borders are the first StickerOption rows, and any rows before them are of other item
        // types.
        int first = sheet.items.indexOf(sheet.items.stream().filter(o -> o instanceof StickerOption).findFirst().get());
        int id = ((StickerOption) sheet.items.get(first)).id;
        assertTrue(holderAt(sheet.recyclerView, first).itemView.performClick());
        idle();
        assertEquals(2, activity.project.overlays.size());
        IconItem border = (IconItem) activity.project.overlays.get(1);
        // The border joins the project as an IconItem whose iconId is the id of the tapped row.
        assertEquals(id, border.iconId);

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        sheet = stickerMenu(activity, R.string.border);
        // On reopening, the sheet's selectedItemIndex holds the current border's id, not a row
        // position.
        assertEquals(id, sheet.selectedItemIndex);
        // Four rows after the first border is another border row, which the cast on the next line
        // requires.
        int other = first + 4;
        int otherId = ((StickerOption) sheet.items.get(other)).id;
        assertTrue(holderAt(sheet.recyclerView, other).itemView.performClick());
        idle();
        // The count stays at 2 and the IconItem object read earlier now carries the new id, so the
        // second tap changed the existing border instead of adding one.
        assertEquals(2, activity.project.overlays.size());
        assertEquals(otherId, border.iconId);
        assertNoCrash(activity);
    }

    /** The files the watermark list shows, in its order. */
    private static List<File> watermarkFiles(StickerPickerFragment sheet) {
        // Every item is cast to StickerFile. The add entry's file is null, which is why the
        // expected lists start with null.
        List<File> files = new ArrayList<>();
        for (Object item : sheet.items) {
            files.add(((StickerFile) item).file);
        }
        return files;
    }

    @Test
    public void watermarkListShowsSavedWatermarksAndReloadsAfterOneIsCreated() throws Exception {
        TrimActivity activity = openEditor();
        // Saved watermarks are read from the "wm" folder in filesDir, so a file written there
        // beforehand appears in the list.
        File wm = new File(activity.getFilesDir(), "wm");
        wm.mkdirs();
        File saved = picture(new File(wm, "wm_1"), 60, 20);
        StickerPickerFragment sheet = stickerMenu(activity, R.string.watermark);
        // The list is the add entry (null) followed by the one saved file.
        assertEquals(Arrays.asList(null, saved), watermarkFiles(sheet));

        // The add entry opens the watermark screen; what it creates shows in the list on return.
        assertTrue(holderAt(sheet.recyclerView, 0).itemView.performClick());
        idle();
        // The add entry starts WatermarkActivity for a result, and that intent is reused below to
        // build the screen and to answer it.
        Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WatermarkActivity.class.getName(), create.getComponent().getClassName());
        // The screen is built with the editor's own intent so that it returns the result the
        // editor expects.
        WatermarkActivity screen = Robolectric.buildActivity(WatermarkActivity.class, create).setup().get();
        idle();
        assertTrue(screen.createButton.performClick());
        // The looper advances up to 50 times by 100 ms each. It stops once the new file exists and
        // the create button is enabled again.
        for (int i = 0; i < 50 && !(wm.listFiles().length == 2 && screen.createButton.isEnabled()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(2, wm.listFiles().length);
        // The watermark screen's own result code and data are handed back to the editor unchanged.
        shadowOf(activity).receiveResult(create, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        // Three rows are expected: the add entry and the two files in the folder.
        assertEquals(3, sheet.items.size());
        // containsAll is used because the list order follows the folder listing, whose order
        // File.listFiles leaves unspecified.
        assertTrue(watermarkFiles(sheet).containsAll(Arrays.asList(wm.listFiles())));

        // A loaded watermark is added as a picture sticker.
        int row = watermarkFiles(sheet).indexOf(saved);
        // The row is found by its file, not by a fixed position, because the order after reloading
        // is not fixed.
        RecyclerView.ViewHolder holder = holderAt(sheet.recyclerView, row);
        // A watermark row's tap is checked only after its picture has loaded, so the test waits
        // for the holder's loaded flag.
        waitFor(() -> ((StickerImageHolder) holder).loaded, 300, 10);
        assertTrue(holder.itemView.performClick());
        idle();
        assertEquals(1, activity.project.overlays.size());
        // The sticker points at the saved watermark file itself, unlike the gallery picture, which
        // was written to outputDir.
        assertEquals(Uri.fromFile(saved), ((UriItem) activity.project.overlays.get(0)).value.value);
        assertNoCrash(activity);
    }

    /** Adds the shape at the given row of the sheet's shape list and returns to the tool strip. */
    private static void addShape(TrimActivity activity, int row) {
        StickerPickerFragment sheet = stickerMenu(activity, R.string.shape);
        assertTrue(holderAt(sheet.recyclerView, row).itemView.performClick());
        idle();
        // Backing out of the shape list returns to the tool strip, so addShape can be called again
        // or followed by clickTool.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /** Sends one touch event at (x, y) of the view, in its own coordinates. */
    private static void touch(View view, long downTime, int action, float x, float y) {
        // The down time is shared by all events of one gesture, and the event time is the current
        // uptime. The final 0 is metaState.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event came from obtain's pool, so it is returned there once the view has handled it.
        event.recycle();
    }

    @Test
    public void layerToolMovesTheDraggedOverlayAboveTheOneUnderIt() throws Exception {
        TrimActivity activity = openEditor();
        // The shape from row 3 is added first, so it sits at index 0, below the shape from row 5.
        addShape(activity, 3);
        addShape(activity, 5);
        Overlay lower = (Overlay) activity.project.overlays.get(0);
        Overlay upper = (Overlay) activity.project.overlays.get(1);
        // The lower overlay's timeline view is kept so the test can check that it moves together
        // with its overlay.
        View lowerView = (View) activity.timelineViews.get(0);
        clickTool(activity, R.string.layer);
        // The layer panel is the top of historyStack after the layer tool is tapped.
        TrimSegmentFragment layers = (TrimSegmentFragment) activity.historyStack.peekValue();
        PlaybackSlider slider = layers.selector;
        RectF bar = null;
        // The lower overlay's bar is the segment whose id equals that overlay's type.
        for (Object segment : slider.segments) {
            if (((Segment) segment).id == lower.type) bar = ((Segment) segment).rect;
        }
        // Inside the bar, clear of its resize handles (half its height either side of an end).
        float x = bar.left + 2 * bar.height() - slider.getScrollX();
        // Bar rectangles are in scrolled content coordinates, so scrollX is subtracted for a touch
        // point in view coordinates. For example, bar.left 100, height 40 and scrollX 0 give x 180
        // and y at the bar's middle.
        float y = bar.centerY();

        // Tap the lower overlay's bar to select it, hold it to drag, and drag it one row up.
        long down = SystemClock.uptimeMillis();
        touch(slider, down, MotionEvent.ACTION_DOWN, x, y);
        touch(slider, down, MotionEvent.ACTION_UP, x, y);
        // The looper advances 400 ms so the tap's handling has run and the selection can be
        // checked before the next press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(lower.type, slider.getSelectedId());
        down = SystemClock.uptimeMillis();
        touch(slider, down, MotionEvent.ACTION_DOWN, x, y);
        // Holding the press for 700 ms without moving puts the slider into its dragging state, as
        // the next line asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue(slider.isDragging);
        // Moving up 1.2 bar heights (48 px for a 40 px bar) lands on the row above rather than on
        // the edge between rows.
        touch(slider, down, MotionEvent.ACTION_MOVE, x, y - bar.height() * 1.2f);
        touch(slider, down, MotionEvent.ACTION_UP, x, y - bar.height() * 1.2f);
        idle();
        // The list now holds the same two objects in swapped order.
        assertEquals(Arrays.asList(upper, lower), activity.project.overlays);
        // The timeline view list is reordered the same way, so the lower overlay's view is now at
        // index 1.
        assertEquals(lowerView, activity.timelineViews.get(1));
        assertNoCrash(activity);
    }

    /** Opens the Sound panel and imports a WAV file as the project's music through the panel's import button. */
    private static TrimFragment2 importMusic(TrimActivity activity) throws Exception {
        clickTool(activity, R.string.sound);
        TrimFragment2 sound = (TrimFragment2) activity.historyStack.peekValue();
        // The select label opens an ExtractAudioFragment sheet, which is looked up by its type
        // among the activity's fragments.
        assertTrue(sound.selectLabel.performClick());
        idle();
        ExtractAudioFragment sheet = (ExtractAudioFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExtractAudioFragment).findFirst().get();
        // The sheet's import button starts a picker for a result, and the picker is answered below
        // with a WAV file's Uri as the intent data.
        assertTrue(sheet.getView().findViewById(R.id.button2).performClick());
        idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File song = writeWav(new File(activity.getCacheDir(), "song.wav"));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        // The import finishes after the result is delivered, so the test polls until the music
        // clip is in project.clips.
        waitFor(() -> !activity.project.clips.isEmpty(), 300, 10);
        return sound;
    }

    @Test
    public void musicRangeHandlesSetWhereTheMusicStartsAndEnds() throws Exception {
        TrimActivity activity = openEditor();
        TrimFragment2 sound = importMusic(activity);
        AudioEditState music = (AudioEditState) activity.project.clips.get(0);
        // placeStart and placeEnd are fractions of the video's length, so a new music clip covers
        // all of it, from 0 to 1.
        assertEquals(0f, music.placeStart, 0f);
        assertEquals(1f, music.placeEnd, 0f);
        assertTrue(sound.rangeButton.performClick());
        idle();
        TrimTimelineFragment2 range = (TrimTimelineFragment2) activity.historyStack.peekValue();
        PlaybackSlider slider = range.timelineView;
        // The range panel's slider shows exactly one segment, the music.
        assertEquals(1, slider.segments.size());
        RectF bar = ((Segment) slider.segments.get(0)).rect;
        // The track runs from leftInset to rightLimit, and each drag below is a fraction of this
        // width. For example, a width of 600 px makes a one-fifth drag 120 px.
        float width = slider.rightLimit - slider.leftInset;
        float y = bar.centerY();

        // Select the music's bar, then pull its start handle a fifth of the track to the right.
        float x = bar.centerX() - slider.getScrollX();
        long down = SystemClock.uptimeMillis();
        touch(slider, down, MotionEvent.ACTION_DOWN, x, y);
        touch(slider, down, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The music's segment has id 0, so selecting it makes 0 the selected id.
        assertEquals(0, slider.getSelectedId());
        float left = bar.left - slider.getScrollX();
        down = SystemClock.uptimeMillis();
        // The press starts on the bar's left edge, which grabs the start handle.
        touch(slider, down, MotionEvent.ACTION_DOWN, left, y);
        touch(slider, down, MotionEvent.ACTION_MOVE, left + width / 5, y);
        touch(slider, down, MotionEvent.ACTION_UP, left + width / 5, y);
        idle();
        // A drag of one fifth of the track moves the start from 0 to 0.2, and the end is
        // unchanged.
        assertEquals(0.2f, music.placeStart, 0.01f);
        assertEquals(1f, music.placeEnd, 0f);

        // And its end handle a tenth of the track to the left.
        float right = bar.right - slider.getScrollX();
        // The end handle is taken at the bar's right edge, and the drag of one tenth of the track
        // moves placeEnd from 1 to 0.9.
        down = SystemClock.uptimeMillis();
        touch(slider, down, MotionEvent.ACTION_DOWN, right, y);
        touch(slider, down, MotionEvent.ACTION_MOVE, right - width / 10, y);
        touch(slider, down, MotionEvent.ACTION_UP, right - width / 10, y);
        idle();
        assertEquals(0.2f, music.placeStart, 0.01f);
        assertEquals(0.9f, music.placeEnd, 0.01f);

        // The range never gets shorter than 300 ms: here 0.3 of the 1 s video.
        left = bar.left - slider.getScrollX();
        // bar.left is read again because the first drag moved the start.
        down = SystemClock.uptimeMillis();
        touch(slider, down, MotionEvent.ACTION_DOWN, left, y);
        touch(slider, down, MotionEvent.ACTION_MOVE, left + width / 2, y);
        touch(slider, down, MotionEvent.ACTION_UP, left + width / 2, y);
        idle();
        // Half the track would move the start to 0.7, leaving 0.2 of the 1 s video (200 ms). The
        // 300 ms minimum stops it at 0.9 - 0.3 = 0.6.
        assertEquals(0.6f, music.placeStart, 0.01f);
        assertEquals(0.9f, music.placeEnd, 0.01f);
        assertNoCrash(activity);
    }

    /** Clicks the slideshow editor's tool with the given label (the tool strip ignores taps within 331 ms). */
    private static void clickSlideTool(SlideActivity activity, int label) {
        // Advancing 400 ms gets past the 331 ms window, so a tap that comes soon after the
        // previous one is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The slideshow's tool strip is the root fragment's clipList, and its rows are matched by
        // their label text.
        RecyclerView tools = activity.getRootFragment().clipList;
        for (int i = 0; i < tools.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = holderAt(tools, i);
            if (findByText(holder.itemView, activity.getString(label)) != null) {
                assertTrue(holder.itemView.performClick());
                idle();
                return;
            }
        }
        throw new AssertionError("no tool " + activity.getString(label));
    }

    @Test
    public void slideCropShowsTheCroppedPictureKeptInTheProjectFolder() throws Exception {
        // newSlideshow(2) returns a slideshow editor whose first clip is used below.
        SlideActivity activity = newSlideshow(2);
        Uri original = activity.timeline.clips2.get(0).uri;
        clickSlideTool(activity, R.string.crop);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen receives the first clip's Uri under the extra "AA".
        assertEquals(original, crop.getParcelableExtra("AA"));

        CropImageActivity screen = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // The crop screen is ready once its overlay has been created, so the test waits for that
        // before tapping done.
        waitFor(() -> screen.overlay != null, 300, 10);
        assertTrue(screen.doneButton.performClick());
        // Tapping done finishes the screen, and waiting for isFinishing ensures the result code
        // and data have been set.
        waitFor(screen::isFinishing, 300, 10);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The crop screen's result intent is handed to the slideshow, as Robolectric does not pass
        // results between activities by itself.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        idle();
        Uri cropped = activity.timeline.clips2.get(0).uri;
        File file = new File(cropped.getPath());
        // The clip now points at a "cp_" file in the slideshow's outputDir, which replaces the
        // chosen picture's Uri.
        assertEquals(activity.outputDir, file.getParentFile());
        assertTrue(file.getName().startsWith("cp_"));
        // inJustDecodeBounds reads only the width and height, without decoding the pixels.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), size);
        // The crop with no adjustment produced a 64 by 48 image.
        assertEquals(64, size.outWidth);
        assertEquals(48, size.outHeight);
        // The chosen picture itself is left alone.
        assertTrue(new File(original.getPath()).isFile());
        assertNoCrash(activity);
    }

    @Test
    public void addedEntryListsTheProjectsStickersAndATapSelectsOne() throws Exception {
        TrimActivity activity = openEditor();
        // With nothing in the project the sheet has no "added" entry.
        clickTool(activity, R.string.sticker);
        // The sheet is opened directly through clickTool, because stickerMenu would tap an entry.
        StickerPickerFragment empty = (StickerPickerFragment) activity.getSupportFragmentManager().findFragmentByTag("AAA");
        // StickerMenuOption.first == 2 marks the added entry, and no menu row may carry it while
        // the project has no overlays.
        assertTrue(empty.items.stream().noneMatch(o -> o instanceof StickerMenuOption && ((StickerMenuOption) o).first == 2));
        // The empty sheet is closed so that addShape can open the sheet again.
        empty.dismiss();
        idle();

        addShape(activity, 3);
        addShape(activity, 5);
        // After addShape's back press, no overlay is selected, which is shown by -1.
        assertEquals(-1, activity.selectedId);
        stickerMenu(activity, R.string.added);
        // The added entry opens a separate ItemSource fragment, tagged "AAL", whose rows are the
        // project's overlays in project order.
        ItemSource added = (ItemSource) activity.getSupportFragmentManager().findFragmentByTag("AAL");
        assertEquals(activity.project.overlays, added.items);
        RecyclerView rows = added.getView().findViewById(R.id.recyclerView);
        // Tapping the first row selects the overlay at index 0 of project.overlays.
        assertTrue(holderAt(rows, 0).itemView.performClick());
        idle();
        assertEquals(((Overlay) activity.project.overlays.get(0)).type, activity.selectedId);
        assertNoCrash(activity);
    }

    @Test
    public void longPressedWatermarkIsDeletedAfterConfirming() throws Exception {
        TrimActivity activity = openEditor();
        File wm = new File(activity.getFilesDir(), "wm");
        wm.mkdirs();
        File saved = picture(new File(wm, "wm_1"), 60, 20);
        StickerPickerFragment sheet = stickerMenu(activity, R.string.watermark);
        // Row 0 is the add entry, so row 1 is the saved file, and a long click on it asks for
        // confirmation.
        assertTrue(holderAt(sheet.recyclerView, 1).itemView.performLongClick());
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The confirm button is found by its delete label anywhere in the dialog's window.
        assertTrue(findByText(ask.getWindow().getDecorView(), activity.getString(R.string.delete)).performClick());
        idle();
        // Confirming removes the file from the folder.
        assertTrue(!saved.exists());
        // Confirming also updates the open sheet's list, leaving only the add entry.
        assertEquals(Collections.singletonList(null), watermarkFiles(sheet));
        assertNoCrash(activity);
    }
}
