/*
 * Drives the video editor screen under Robolectric, opening it from intents built with the Screens
 * helpers and then pressing its views and answering its dialogs as a user would. Each test reads
 * the outcome back from the activity's project object (clip Uris, durations, sizes, trims, speeds,
 * rotations) or from the files the editor writes into its output folder. Queued UI work is flushed
 * by idling the main looper, and saves are waited on by polling for the file. Two @After hooks
 * undo global state a test leaves behind: the process-wide default handler and the project
 * folders.
 */
package com.talribex.videoeditor;

import static com.talribex.videoeditor.Screens.clickTool;
import static com.talribex.videoeditor.Screens.clipFile;
import static com.talribex.videoeditor.Screens.editorIntent;
import static com.talribex.videoeditor.Screens.findByText;
import static com.talribex.videoeditor.Screens.openEditor;
import static com.talribex.videoeditor.Screens.restoreDefaultHandler;
import static com.talribex.videoeditor.Screens.waitLoaded;
import static com.talribex.videoeditor.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import app.media.AnimatedFrames;

import com.talribex.videoeditor.activity.TrimActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The video editor (TrimActivity, mode 0): opening a clip, the clip tools, saving and re-opening. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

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

    /** The test clip as a file Uri. */
    private static Uri clip(String name) throws Exception {
        return Uri.fromFile(clipFile(name));
    }

    /** Polls the main looper until the background save has written file, at most ~5 s. */
    private static void waitFor(File file) throws InterruptedException {
        assertTrue(file + " written", waitUntil(file::isFile, 100, 50));
    }

    @Test
    public void openingAClipLoadsItIntoTheProject() throws Exception {
        // A content Uri, as the chooser hands on; here one of the app's own file provider. The probe
        // reads it as /proc/<pid>/fd/<n>, so the process id is the JVM's, as on a device.
        org.robolectric.shadows.ShadowProcess.setPid((int) ProcessHandle.current().pid());
        // The authority must match a provider the app declares, and FileProvider throws
        // IllegalArgumentException if none of its configured paths covers the file.
        Uri uri = androidx.core.content.FileProvider.getUriForFile(RuntimeEnvironment.getApplication(),
                "com.talribex.videoeditor.provider", clipFile("open.mp4"));
        // Mode 0 is the clip editor; the load has finished by the time openEditor returns, since
        // the asserts that follow read the project directly.
        TrimActivity activity = openEditor(editorIntent(0, uri, 1));
        AnimatedFrames project = activity.project;
        assertNotNull(project);
        assertTrue(!activity.isFinishing());
        // One Uri in gives one entry, at index 0, in each per-clip list checked below.
        assertEquals(1, project.uris.size());
        assertEquals(uri, project.uris.get(0));
        long duration = project.durations.get(0);
        // The test clip lasts about one second; anything from 900 to 1100 ms passes, which absorbs
        // how the probe rounds the length.
        assertTrue("duration " + duration, Math.abs(duration - 1000) <= 100);
        // The probe's height and width (slots 1 and 2) are the clip's start and end values.
        assertEquals(64, project.startValues.get(0).intValue());
        assertEquals(64, project.endValues.get(0).intValue());
        // A 64 by 64 clip gives 64 / 64 = 1.
        assertEquals(1F, project.getAspect(), 0.01F);
        assertNotNull(activity.timeline);
        assertNotNull(activity.outputDir);
    }

    /** Presses (down, then up) a view through its touch listener, as a finger does. */
    private static void press(View view, float x) {
        // Both events share the down time now, and the up comes 50 ms later, so the listener sees
        // a short tap at (x, 5) in view coordinates.
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, 5, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, 5, 0));
        // Runs whatever the touch listener posted, so the caller's asserts see its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSharedVideoOpensOnceVideoAccessIsGranted() throws Exception {
        Uri uri = clip("shared.mp4");
        Intent share = new Intent(Intent.ACTION_SEND).setClass(RuntimeEnvironment.getApplication(), TrimActivity.class)
                .setType("video/mp4").putExtra(Intent.EXTRA_STREAM, uri);
        // setup() takes the activity through create, start and resume with the share intent.
        TrimActivity activity = Robolectric.buildActivity(TrimActivity.class, share).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A shared video is not loaded straight away: the project stays null until the prompt is
        // accepted and video access is granted.
        assertEquals(null, activity.project);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View proceed = findByText(dialog.getWindow().getDecorView(), activity.getString(R.string.continue_to));
        assertTrue(proceed.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // The prompt's button must have asked for READ_MEDIA_VIDEO, under request code 53.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(53, request.requestCode);
        assertEquals(android.Manifest.permission.READ_MEDIA_VIDEO, request.requestedPermissions[0]);
        // Grants first, so any permission check the activity makes while handling the result
        // passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Robolectric does not deliver the result by itself; 0 is
        // PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(53, request.requestedPermissions, new int[] {0});
        waitLoaded(activity);
        assertTrue(!activity.isFinishing());
        assertEquals(uri, activity.project.uris.get(0));
        assertEquals(64, activity.project.endValues.get(0).intValue());
    }

    @Test
    public void clipToolsChangeTheProject() throws Exception {
        TrimActivity activity = openEditor(editorIntent(0, clip("tools.mp4"), 1));
        AnimatedFrames project = activity.project;
        // Trim: the start handle's "later" button and the end handle's "earlier" button.
        clickTool(activity, R.string.trim, true);
        // The trim panel is the fragment on top of historyStack.
        View panel = activity.historyStack.peekValue().getView();
        press(panel.findViewById(R.id.ivBackward), 1);
        press(panel.findViewById(R.id.ivForward), 1);
        // The asserts treat trim points as fractions of the clip: one press each moves the start
        // above 0 and the end below 1.
        assertTrue(((Number) project.trimStarts.get(0)).floatValue() > 0F);
        assertTrue(((Number) project.trimEnds.get(0)).floatValue() < 1F);
        // The action button closes the panel, leaving the timeline on top of historyStack again
        // once the looper has run.
        assertTrue(activity.actionButton.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.historyStack.peekValue() instanceof app.media.TimelineFragment);
        // Speed: a press at the slider's right end.
        clickTool(activity, R.string.speed, true);
        View slider = activity.historyStack.peekValue().getView().findViewById(R.id.seekBar);
        // width - 1 is the last pixel inside the slider, its top value, so the stretch ends up
        // above 1.
        press(slider, slider.getWidth() - 1);
        assertTrue(project.stretches.get(0) > 1F);
        assertTrue(activity.actionButton.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // A single rotate turns the clip by 90 degrees.
        clickTool(activity, R.string.rotate, true);
        assertEquals(90, project.rotations.get(0).intValue());
        // The copy is appended at index 1 and carries the source clip's rotation.
        clickTool(activity, R.string.duplicate, true);
        assertEquals(2, project.uris.size());
        assertEquals(90, project.rotations.get(1).intValue());
        clickTool(activity, R.string.remove, true);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Remove only asks: the project still has both clips until the dialog's button is pressed.
        assertEquals(2, project.uris.size());
        View remove = findByText(dialog.getWindow().getDecorView(), activity.getString(R.string.remove));
        assertTrue(remove.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, project.uris.size());
    }

    @Test
    public void exitWithSaveWritesTheProjectAndReopeningRestoresIt() throws Exception {
        Uri uri = clip("saved.mp4");
        TrimActivity activity = openEditor(editorIntent(0, uri, 1));
        clickTool(activity, R.string.rotate, true);
        File dir = activity.outputDir;
        File saved = new File(dir, "project.vlp");
        // Autosave: an edit more than 20 s after the last save writes the project.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(21));
        clickTool(activity, R.string.duplicate, true);
        // The save is written off the main thread, hence the poll rather than an idle.
        waitFor(saved);
        // Reading the folder back proves the saved file holds both clips; getFirst() takes the
        // project from what loadTrimInfo returns.
        assertEquals(2, app.media.TrimVideoImporterKt.loadTrimInfo(activity, dir.getPath()).getFirst().uris.size());
        // Deleting it lets the next waitFor show that the exit path wrote the file again.
        assertTrue(saved.delete());
        // Exit through the save button of the exit dialog.
        assertTrue(activity.backButton.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Back opens a PreviewDialog instead of leaving at once.
        assertTrue(dialog instanceof app.media.PreviewDialog && dialog.isShowing());
        View save = findByText(dialog.getWindow().getDecorView(), activity.getString(R.string.save_project));
        assertTrue(save.performClick());
        waitFor(saved);
        assertTrue(activity.isFinishing());

        // The "TAB" extra carries a project folder, so the editor loads the saved project instead
        // of probing a clip.
        Intent reopen = new Intent(activity, TrimActivity.class).putExtra("TAB", dir.getAbsolutePath());
        TrimActivity again = openEditor(reopen);
        AnimatedFrames project = again.project;
        assertNotNull(project);
        assertNotNull(again.timeline);
        assertEquals(dir, again.outputDir);
        assertEquals(2, project.uris.size());
        // Index 1 is the duplicate, which keeps the source clip's Uri and its 90 degree turn.
        assertEquals(uri, project.uris.get(1));
        assertEquals(90, project.rotations.get(1).intValue());
        // The reopened duration must match the one stored for the first editor's copy.
        assertEquals(activity.project.durations.get(1), project.durations.get(1));
    }

    @Test
    public void clipsAndProjectsThatCannotBeReadCloseTheEditor() throws Exception {
        File notVideo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.mp4");
        // Text bytes under an .mp4 name, so probing the clip fails.
        Files.write(notVideo.toPath(), "not a video".getBytes("UTF-8"));
        TrimActivity activity = openEditor(editorIntent(0, Uri.fromFile(notVideo), 1));
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.video_is_corrupt), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // An existing folder with no project.vlp inside; the editor finishes with result code 120.
        File projects = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone");
        projects.mkdirs();
        activity = openEditor(new Intent(RuntimeEnvironment.getApplication(), TrimActivity.class).putExtra("TAB", projects.getPath()));
        assertTrue(activity.isFinishing());
        assertEquals(120, shadowOf(activity).getResultCode());

        // Now the file exists but its contents cannot be parsed, which gives the corrupted-project
        // toast instead.
        Files.write(new File(projects, "project.vlp").toPath(), "{broken".getBytes("UTF-8"));
        activity = openEditor(new Intent(RuntimeEnvironment.getApplication(), TrimActivity.class).putExtra("TAB", projects.getPath()));
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.project_corrupted), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
