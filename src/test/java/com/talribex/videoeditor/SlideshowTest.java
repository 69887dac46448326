/*
 * Robolectric tests of the slideshow editor, driven through its own views: starting a slideshow
 * from the main screen, the interval, transition, remove, add and text tools, saving and reopening
 * a project, discarding it, and starting an export. Most tests begin with newSlideshow and then
 * act through clickTool, holderAt and panel, which read the editor's tool list, its clip strip and
 * the panel on top of its historyStack. A panel's change reaches the slides once back is pressed,
 * so each tool step ends with a back press and an idle before the timeline's clips2 is checked.
 */
package com.talribex.videoeditor;

import static com.talribex.videoeditor.Screens.findByText;
import static com.talribex.videoeditor.Screens.findByTextStart;
import static com.talribex.videoeditor.Screens.idle;
import static com.talribex.videoeditor.Screens.newSlideshow;
import static com.talribex.videoeditor.Screens.pictures;
import static com.talribex.videoeditor.Screens.removeProjects;
import static com.talribex.videoeditor.Screens.restoreDefaultHandler;
import static com.talribex.videoeditor.Screens.stampFetch;
import static com.talribex.videoeditor.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ClipItem;
import app.media.DelegateBase;
import app.media.FrameSpec;
import app.media.IntervalFragment;
import app.media.MediaEntry;
import app.media.PreviewDialog;
import app.media.RangeSlider2;
import app.media.SlideNotifier;
import app.media.SlideSelector;
import app.media.StateChangeTask;
import app.media.TrimRect;
import app.media.VideoMediaHelper;
import app.media.VideoTimeline;

import com.talribex.videoeditor.activity.MainActivity;
import com.talribex.videoeditor.activity.MediaChooserActivity;
import com.talribex.videoeditor.activity.ResultActivity;
import com.talribex.videoeditor.activity.SlideActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The slideshow editor: creating a slideshow from pictures, its tools, save/discard and export start. */
@RunWith(RobolectricTestRunner.class)
public class SlideshowTest {

    /** Each test makes a new App; without this the next one keeps this one's CrashHandler as the handler it hands on to. */
    @After
    public void restoreThePreviousDefaultHandler() {
        restoreDefaultHandler();
    }

    /** The projects folder is kept for the whole run, so each test takes its slideshows away again. */
    @After
    public void deleteProjects() throws Exception {
        // JUnit fixes no order between the two @After methods; neither depends on the other.
        removeProjects();
    }

    private static SlideActivity open(Intent intent) {
        // setup runs create, start, resume and visible; the idle then runs the work those steps
        // posted.
        SlideActivity activity = Robolectric.buildActivity(SlideActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Lays out the list and returns the view holder of the item at position. */
    private static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        // Two measure-and-layout passes: the first gives the list a size so scrollToPosition can
        // take effect, the second lays out the item scrolled to; with one pass an item beyond the
        // 200 px height would have no holder, and this would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 200);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 200);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Clicks the editor's tool whose label is the given text (the tool strip ignores taps within 331 ms). */
    private static void clickTool(SlideActivity activity, String label) {
        // 400 ms of looper time clears the 331 ms window since the last tap, so back-to-back tool
        // clicks are not dropped.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        RecyclerView tools = activity.getRootFragment().clipList;
        // Each item is scrolled into view and bound in turn, since only a bound holder has a label
        // to compare.
        for (int i = 0; i < tools.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = holderAt(tools, i);
            TextView text = holder.itemView.findViewById(R.id.textView);
            // contentEquals compares the label with the CharSequence by its characters, whatever
            // its span type.
            if (label.contentEquals(text.getText())) {
                assertTrue(holder.itemView.performClick());
                idle();
                return;
            }
        }
        throw new AssertionError("no tool " + label);
    }

    /** Sets every slide to a custom interval of the given seconds through the interval panel. */
    private static void setIntervalForAll(SlideActivity activity, int seconds) {
        clickTool(activity, activity.getString(R.string.interval));
        IntervalFragment interval = (IntervalFragment) panel(activity);
        // button1 opens the custom-interval input dialog.
        assertTrue(interval.getView().findViewById(R.id.button1).performClick());
        idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.editText1)).setText(String.valueOf(seconds));
        // Confirms the typed seconds, then checkBox turns on apply-to-all, and the back press
        // closes the panel, after which every slide holds the value.
        assertTrue(input.findViewById(R.id.button1).performClick());
        assertTrue(interval.getView().findViewById(R.id.checkBox).performClick());
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /** Presses back on the editor's main panel and returns the save/delete dialog it shows. */
    private static Dialog backToExitDialog(SlideActivity activity) {
        // Back on the main panel must show a PreviewDialog with save and delete buttons, which the
        // instanceof check enforces.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PreviewDialog);
        return dialog;
    }

    /** The panel fragment now on top of the editor. */
    private static Fragment panel(SlideActivity activity) {
        // The top of historyStack is taken as the open panel; callers cast it to the tool's own
        // fragment type.
        return (Fragment) activity.historyStack.peekValue();
    }

    /** The main screen, with a fetch stamp of this minute that keeps its update check off the network. */
    private static MainActivity startMain() {
        stampFetch();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void slideshowToolTurnsChosenPicturesIntoSlidesOfTheDefaultInterval() throws Exception {
        // Three pictures are prepared first; their uris are compared with the slides below.
        ArrayList<FrameSpec> pics = pictures(3);
        MainActivity main = startMain();
        idle();
        RecyclerView tools = main.findViewById(R.id.recyclerView);
        Intent chooser = null;
        // Loops over the home tools until the Slideshow tool has been clicked and has started an
        // activity.
        for (int i = 0; chooser == null && i < tools.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = holderAt(tools, i);
            if ("Slideshow".contentEquals(((TextView) holder.itemView.findViewById(R.id.textView)).getText())) {
                assertTrue(holder.itemView.performClick());
                idle();
                chooser = shadowOf(main).getNextStartedActivity();
            }
        }
        assertEquals(MediaChooserActivity.class.getName(), chooser.getComponent().getClassName());
        // Delivers the chooser's answer as if the user picked the pictures: RESULT_OK with the
        // list under AB.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("AB", pics));
        idle();
        // That result makes the main screen start the editor, whose intent is opened next.
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(SlideActivity.class.getName(), editor.getComponent().getClassName());

        SlideActivity activity = open(editor);
        // Each picture becomes one slide, in order and with the default 5000 ms.
        assertEquals(3, activity.timeline.clips2.size());
        for (int i = 0; i < 3; i++) {
            ClipItem clip = activity.timeline.clips2.get(i);
            assertEquals(pics.get(i).uri, clip.uri);
            assertEquals(5000, clip.duration);
        }
        // The new slideshow is a project at once: its folder holds project.vlp.
        assertTrue(new File(activity.outputDir, "project.vlp").isFile());
    }

    @Test
    public void intervalTransitionRemoveAndAddChangeTheSlides() throws Exception {
        SlideActivity activity = newSlideshow(3);
        ArrayList<ClipItem> slides = activity.timeline.clips2;
        // Kept to show, after the removal, that the list shifted up rather than losing a later
        // slide.
        Uri second = slides.get(1).uri;

        // Interval: a custom 12 s for all slides.
        setIntervalForAll(activity, 12);
        for (ClipItem slide : slides) {
            assertEquals(12000, slide.duration);
        }

        // Transition: the fourth of the list for all slides.
        clickTool(activity, activity.getString(R.string.transition));
        SlideSelector transition = (SlideSelector) panel(activity);
        // checkBox applies the chosen transition to every slide.
        assertTrue(transition.getView().findViewById(R.id.checkBox).performClick());
        RecyclerView transitions = transition.getView().findViewById(R.id.recyclerView);
        // The list sits at the panel's bottom, with the intensity slider above it inside the panel.
        View intensity = transition.getView().findViewById(R.id.seekBar);
        // The slider's top is inside the panel and its bottom lies above the list's top.
        assertTrue(intensity.getTop() >= 0 && intensity.getBottom() <= transitions.getTop());
        assertTrue(holderAt(transitions, 3).itemView.performClick());
        idle();
        // The expected style is the left field of the fourth transition item, the one just
        // clicked.
        int style = ((TrimRect) transition.adapter.items.get(3)).left;
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        for (ClipItem slide : slides) {
            assertEquals(style, slide.style);
        }

        // Remove the first slide, after confirming.
        clickTool(activity, activity.getString(R.string.remove));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog's own Remove button does the removal, here of the first slide.
        assertTrue(findByText(confirm.getWindow().getDecorView(), activity.getString(R.string.remove)).performClick());
        idle();
        // slides is the list object the timeline holds, so its size reflects the removal directly.
        assertEquals(2, slides.size());
        assertEquals(second, slides.get(0).uri);

        // Add a picture through the clip strip's add button and the chooser's result.
        RecyclerView strip = activity.getRootFragment().thumbList;
        // The last strip item is the add button, after one item per slide.
        assertTrue(holderAt(strip, strip.getAdapter().getItemCount() - 1).itemView.performClick());
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaChooserActivity.class.getName(), chooser.getComponent().getClassName());
        // With -9 as the default, this proves the extra was set: the chooser is started with AB
        // equal to 1.
        assertEquals(1, chooser.getIntExtra("AB", -9));
        ArrayList<FrameSpec> more = pictures(4);
        // pictures(4) is called for a fresh set, and only its fourth picture is passed on, as a
        // one-item list.
        ArrayList<FrameSpec> added = new ArrayList<>(more.subList(3, 4));
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("AB", added));
        idle();
        assertEquals(3, slides.size());
        assertEquals(added.get(0).uri, slides.get(2).uri);
        // An added picture gets the same 5000 ms default as the first slides.
        assertEquals(5000, slides.get(2).duration);
    }

    @Test
    public void savedSlideshowReopensFromTheProjectListAndDiscardDeletesIt() throws Exception {
        SlideActivity activity = newSlideshow(2);
        // outputDir is the project folder; the end of the test checks that it is deleted.
        File dir = activity.outputDir;
        setIntervalForAll(activity, 7);
        // A text overlay is copied through a Parcel when the editor sets up again.
        clickTool(activity, activity.getString(R.string.text));
        app.media.TextInputDialog text = (app.media.TextInputDialog) ShadowDialog.getLatestDialog();
        // The overlay's text, checked later as fontName on the reopened timeline.
        text.editText.setText("Holiday");
        assertTrue(text.confirmButton.performClick());
        idle();
        // This back closes the text panel; the one inside backToExitDialog then reaches the exit
        // dialog.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // button1 of the exit dialog saves and leaves.
        assertTrue(backToExitDialog(activity).findViewById(R.id.button1).performClick());
        File project = new File(dir, "project.vlp");
        // Polls up to 200 times, 10 ms apart, until project.vlp contains 7000, the 7 s interval in
        // ms; a read that fails, such as while the file is still missing, counts as not yet.
        waitFor(() -> {
            try {
                return new String(Files.readAllBytes(project.toPath()), "UTF-8").contains("7000");
            } catch (Exception e) {
                return false;
            }
        }, 200, 10);
        assertTrue(activity.isFinishing());

        MainActivity main = startMain();
        idle();
        RecyclerView projects = main.findViewById(R.id.recyclerView2);
        int row = -1;
        // Finds the projects row whose entry name is the project's absolute path; row stays -1 if
        // there is none, and holderAt then fails.
        for (int i = 0; i < main.projectsAdapter.items.size(); i++) {
            if (dir.getAbsolutePath().equals(((MediaEntry) main.projectsAdapter.items.get(i)).name)) row = i;
        }
        assertTrue(holderAt(projects, row).itemView.performClick());
        idle();
        Intent reopen = shadowOf(main).getNextStartedActivity();
        assertEquals(SlideActivity.class.getName(), reopen.getComponent().getClassName());
        // The editor is reopened by folder path under AB, not by a picture list.
        assertEquals(dir.getAbsolutePath(), reopen.getStringExtra("AB"));
        SlideActivity reopened = open(reopen);
        // The timeline is filled from the project after setup, so it is waited for.
        waitFor(() -> reopened.timeline != null, 200, 10);
        assertEquals(2, reopened.timeline.clips2.size());
        // The saved 7000 ms came back from project.vlp.
        assertEquals(7000, reopened.timeline.clips2.get(1).duration);
        assertEquals("Holiday", ((app.media.ShadowStyle) reopened.timeline.overlays.get(0)).fontName);

        // Discard: the delete button asks once more (it turns into "confirm"), then the project folder goes.
        setIntervalForAll(reopened, 3);
        // button2 is the delete button.
        View delete = backToExitDialog(reopened).findViewById(R.id.button2);
        assertTrue(delete.performClick());
        idle();
        // The first click only asks for confirmation; the folder is still there.
        assertTrue(dir.exists());
        assertTrue(delete.performClick());
        idle();
        // The second click deletes the folder and finishes the editor.
        assertTrue(!dir.exists());
        assertTrue(reopened.isFinishing());
    }

    @Test
    public void nextButtonStartsTheExportWithTheTimeline() throws Exception {
        SlideActivity activity = newSlideshow(3);
        // The quality dialog ignores taps within 300 ms of the last one.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // saveText opens the export quality dialog.
        assertTrue(activity.saveText.performClick());
        idle();
        Dialog quality = ShadowDialog.getLatestDialog();
        // findByTextStart matches the high-quality row by the start of its text, as the row's
        // label begins with that string.
        assertTrue(findByTextStart(quality.getWindow().getDecorView(), activity.getString(R.string.video_high_quality)).performClick());
        idle();
        // Choosing a quality starts the result screen with the timeline parcelled under bvi.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        VideoTimeline timeline = result.getParcelableExtra("bvi", VideoTimeline.class);
        assertEquals(3, timeline.clips2.size());
        // Three slides of the default 5000 ms make 15000 ms.
        assertEquals(15000, timeline.totalDuration());
        assertEquals(2, timeline.kind);
    }

    @Test
    public void intervalTransitionAndRemoveKeepTheirRules() throws Exception {
        SlideActivity activity = newSlideshow(2);
        // Without apply-to-all only the selected slide changes, and a custom value must lie in 1..600 s.
        clickTool(activity, activity.getString(R.string.interval));
        IntervalFragment interval = (IntervalFragment) panel(activity);
        assertTrue(interval.getView().findViewById(R.id.button1).performClick());
        idle();
        Dialog input = ShadowDialog.getLatestDialog();
        EditText field = input.findViewById(R.id.editText1);
        View confirm = input.findViewById(R.id.button1);
        // 601 and 0 fall outside 1..600 and disable confirm; 9 lies inside and enables it.
        field.setText("601");
        assertFalse(confirm.isEnabled());
        field.setText("0");
        assertFalse(confirm.isEnabled());
        field.setText("9");
        assertTrue(confirm.isEnabled());
        // No apply-to-all here, so only the selected first slide takes 9 s: 9000 ms against the
        // second's untouched 5000.
        assertTrue(confirm.performClick());
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(9000, activity.timeline.clips2.get(0).duration);
        assertEquals(5000, activity.timeline.clips2.get(1).duration);

        // The transition button beside the second slide in the strip sets that slide's transition only.
        RecyclerView strip = activity.getRootFragment().thumbList;
        assertTrue(((ViewGroup) holderAt(strip, 1).itemView).getChildAt(1).performClick());
        idle();
        SlideSelector transition = (SlideSelector) panel(activity);
        // The fourth transition is picked for slide 2 alone.
        assertTrue(holderAt(transition.recyclerView, 3).itemView.performClick());
        int style = ((TrimRect) transition.adapter.items.get(3)).left;
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // Slide 1 keeps style 0.
        assertEquals(0, activity.timeline.clips2.get(0).style);
        assertEquals(style, activity.timeline.clips2.get(1).style);

        // The last slide left cannot be removed: the tool asks nothing any more.
        clickTool(activity, activity.getString(R.string.remove));
        Dialog ask = ShadowDialog.getLatestDialog();
        // Removing with two slides left asks once and leaves one slide.
        assertTrue(findByText(ask.getWindow().getDecorView(), activity.getString(R.string.remove)).performClick());
        idle();
        assertEquals(1, activity.timeline.clips2.size());
        clickTool(activity, activity.getString(R.string.remove));
        // With one slide left, remove shows no dialog: the latest dialog is still the earlier one
        // and the count stays 1.
        assertSame(ask, ShadowDialog.getLatestDialog());
        assertEquals(1, activity.timeline.clips2.size());
    }

    @Test
    public void tappedSlideTakesTheIntervalOfTheSlider() throws Exception {
        SlideActivity activity = newSlideshow(3);
        // A tap on slide 2 in the strip seeks the preview there; the render thread (a stand-in that never
        // draws here) then reports the slide at the seek target, as RenderTask does.
        assertTrue(((ViewGroup) holderAt(activity.getRootFragment().thumbList, 1).itemView).getChildAt(0).performClick());
        SlideNotifier preview = activity.slideNotifier;
        // preview.w is set to the clip index clipIndexAt finds for preview.h, and a
        // StateChangeTask for it is posted on the preview's handler, the report the editor reacts
        // to.
        preview.w = DelegateBase.clipIndexAt(preview.h, activity.timeline.clips2);
        preview.handler.post(new StateChangeTask(preview, preview.w, true, 2));
        idle();
        // Both the editor's current slide and the strip's selection move to index 1.
        assertEquals(1, activity.currentIndex);
        assertEquals(1, activity.getRootFragment().clipAdapter.selectedPosition);

        // Dragging the interval slider and closing the panel gives slide 2 the slider's interval.
        clickTool(activity, activity.getString(R.string.interval));
        RangeSlider2 slider = ((IntervalFragment) panel(activity)).intervalSeekBar;
        // The slider needs a size before touches map to progress: 600 × 100 px.
        slider.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        slider.layout(0, 0, 600, 100);
        // Down and up at x = 400 of 600 put the thumb about two thirds along.
        assertTrue(slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 50, 0)));
        assertTrue(slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 400, 50, 0)));
        // Progress counts 100 ms steps from 100 ms: progress 0 gives 100 ms and progress 49 gives
        // 5000 ms.
        int interval = (slider.getProgress() + 1) * 100;
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(5000, activity.timeline.clips2.get(0).duration);
        // The tap must land on a value other than the 5000 ms default, or the check below would
        // prove nothing.
        assertTrue(interval != 5000);
        assertEquals(interval, activity.timeline.clips2.get(1).duration);
    }

    @Test
    public void addingStopsAtTwoHundredSlides() throws Exception {
        // 200 slides, the upper limit.
        SlideActivity activity = newSlideshow(200);
        RecyclerView strip = activity.getRootFragment().thumbList;
        // Clicking add at the limit starts no chooser.
        assertTrue(holderAt(strip, strip.getAdapter().getItemCount() - 1).itemView.performClick());
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void editorClosesWithoutPicturesOrWithoutItsProjectFile() throws Exception {
        Intent none = new Intent(RuntimeEnvironment.getApplication(), SlideActivity.class);
        // An empty picture list under AA makes the editor finish at once.
        none.putParcelableArrayListExtra("AA", new ArrayList<FrameSpec>());
        assertTrue(open(none).isFinishing());

        // A project folder P0 that holds no project.vlp.
        File dir = new File(VideoMediaHelper.INSTANCE.getVideoDir(RuntimeEnvironment.getApplication()), "P0");
        dir.mkdirs();
        Intent gone = new Intent(RuntimeEnvironment.getApplication(), SlideActivity.class).putExtra("AB", dir.getAbsolutePath());
        SlideActivity activity = open(gone);
        // The editor finishes after failing to load, with result code 120 and no timeline.
        waitFor(activity::isFinishing, 200, 10);
        assertEquals(120, shadowOf(activity).getResultCode());
        assertNull(activity.timeline);
    }
}
