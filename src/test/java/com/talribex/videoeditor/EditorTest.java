package com.talribex.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.AnimatedFrames;
import app.media.FrameSpec;

import com.talribex.videoeditor.activity.TrimActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/** The video editor (TrimActivity, mode 0): opening a clip, the clip tools, saving and re-opening. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /** Each test makes a new App; without this the next one keeps this one's CrashHandler as the handler it hands on to. */
    @After
    public void restoreThePreviousDefaultHandler() {
        Thread.setDefaultUncaughtExceptionHandler(app.media.ActivityTracker.defaultHandler);
    }

    /** The project folders the editor made go, so the main screen's project list of later tests starts empty. */
    @After
    public void removeProjects() throws Exception {
        File projects = app.media.StoragePaths.INSTANCE.getProjectsDir(RuntimeEnvironment.getApplication());
        try (java.util.stream.Stream<java.nio.file.Path> paths = Files.walk(projects.toPath())) {
            paths.sorted(java.util.Comparator.reverseOrder()).filter(p -> !p.equals(projects.toPath()))
                    .forEach(p -> p.toFile().delete());
        }
    }

    /** Copies the test clip into the app's cache dir. */
    private static File clipFile(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (InputStream in = EditorTest.class.getResourceAsStream("/media/clip.mp4")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** The test clip as a file Uri. */
    private static Uri clip(String name) throws Exception {
        return Uri.fromFile(clipFile(name));
    }

    /** Polls the main looper until the editor has its project and preview, at most ~10 s. */
    private static TrimActivity waitLoaded(TrimActivity activity) throws InterruptedException {
        for (int i = 0; i < 200 && (activity.project == null || activity.timeline == null) && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Polls the main looper until the background save has written file, at most ~5 s. */
    private static void waitFor(File file) throws InterruptedException {
        for (int i = 0; i < 100 && !file.isFile(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(file + " written", file.isFile());
    }

    private static TrimActivity open(Intent intent) throws InterruptedException {
        return waitLoaded(Robolectric.buildActivity(TrimActivity.class, intent).setup().get());
    }

    private static Intent clipIntent(Uri uri) {
        ArrayList<FrameSpec> clips = new ArrayList<>();
        clips.add(new FrameSpec(uri, false));
        return new Intent(RuntimeEnvironment.getApplication(), TrimActivity.class)
                .putExtra("TASC", 0).putParcelableArrayListExtra("TAA", clips);
    }

    @Test
    public void openingAClipLoadsItIntoTheProject() throws Exception {
        // A content Uri, as the chooser hands on; here one of the app's own file provider. The probe
        // reads it as /proc/<pid>/fd/<n>, so the process id is the JVM's, as on a device.
        org.robolectric.shadows.ShadowProcess.setPid((int) ProcessHandle.current().pid());
        Uri uri = androidx.core.content.FileProvider.getUriForFile(RuntimeEnvironment.getApplication(),
                "com.talribex.videoeditor.provider", clipFile("open.mp4"));
        TrimActivity activity = open(clipIntent(uri));
        AnimatedFrames project = activity.project;
        assertNotNull(project);
        assertTrue(!activity.isFinishing());
        assertEquals(1, project.uris.size());
        assertEquals(uri, project.uris.get(0));
        long duration = project.durations.get(0);
        assertTrue("duration " + duration, Math.abs(duration - 1000) <= 100);
        // The probe's height and width (slots 1 and 2) are the clip's start and end values.
        assertEquals(64, project.startValues.get(0).intValue());
        assertEquals(64, project.endValues.get(0).intValue());
        assertEquals(1F, project.getAspect(), 0.01F);
        assertNotNull(activity.timeline);
        assertNotNull(activity.outputDir);
    }

    /** Clicks the editor's tool strip item with the given label. */
    private static void clickTool(TrimActivity activity, int label) {
        RecyclerView tools = activity.getRootFragment().clipList;
        String text = activity.getString(label);
        for (int i = 0; i < tools.getAdapter().getItemCount(); i++) {
            tools.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = tools.findViewHolderForAdapterPosition(i);
            if (holder == null) continue;
            TextView name = holder.itemView.findViewById(R.id.textView);
            if (text.contentEquals(name.getText())) {
                // The strip ignores taps within 331 ms of the previous one.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
                assertTrue(text + " enabled", holder.itemView.isEnabled());
                assertTrue(holder.itemView.performClick());
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no tool " + text);
    }

    /** Presses (down, then up) a view through its touch listener, as a finger does. */
    private static void press(View view, float x) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, 5, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSharedVideoOpensOnceVideoAccessIsGranted() throws Exception {
        Uri uri = clip("shared.mp4");
        Intent share = new Intent(Intent.ACTION_SEND).setClass(RuntimeEnvironment.getApplication(), TrimActivity.class)
                .setType("video/mp4").putExtra(Intent.EXTRA_STREAM, uri);
        TrimActivity activity = Robolectric.buildActivity(TrimActivity.class, share).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, activity.project);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View proceed = findByText(dialog.getWindow().getDecorView(), activity.getString(R.string.continue_to));
        assertTrue(proceed.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(53, request.requestCode);
        assertEquals(android.Manifest.permission.READ_MEDIA_VIDEO, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(53, request.requestedPermissions, new int[] {0});
        waitLoaded(activity);
        assertTrue(!activity.isFinishing());
        assertEquals(uri, activity.project.uris.get(0));
        assertEquals(64, activity.project.endValues.get(0).intValue());
    }

    @Test
    public void clipToolsChangeTheProject() throws Exception {
        TrimActivity activity = open(clipIntent(clip("tools.mp4")));
        AnimatedFrames project = activity.project;
        // Trim: the start handle's "later" button and the end handle's "earlier" button.
        clickTool(activity, R.string.trim);
        View panel = activity.historyStack.peekValue().getView();
        press(panel.findViewById(R.id.ivBackward), 1);
        press(panel.findViewById(R.id.ivForward), 1);
        assertTrue(((Number) project.trimStarts.get(0)).floatValue() > 0F);
        assertTrue(((Number) project.trimEnds.get(0)).floatValue() < 1F);
        assertTrue(activity.actionButton.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.historyStack.peekValue() instanceof app.media.TimelineFragment);
        // Speed: a press at the slider's right end.
        clickTool(activity, R.string.speed);
        View slider = activity.historyStack.peekValue().getView().findViewById(R.id.seekBar);
        press(slider, slider.getWidth() - 1);
        assertTrue(project.stretches.get(0) > 1F);
        assertTrue(activity.actionButton.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        clickTool(activity, R.string.rotate);
        assertEquals(90, project.rotations.get(0).intValue());
        clickTool(activity, R.string.duplicate);
        assertEquals(2, project.uris.size());
        assertEquals(90, project.rotations.get(1).intValue());
        clickTool(activity, R.string.remove);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(2, project.uris.size());
        View remove = findByText(dialog.getWindow().getDecorView(), activity.getString(R.string.remove));
        assertTrue(remove.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, project.uris.size());
    }

    @Test
    public void exitWithSaveWritesTheProjectAndReopeningRestoresIt() throws Exception {
        Uri uri = clip("saved.mp4");
        TrimActivity activity = open(clipIntent(uri));
        clickTool(activity, R.string.rotate);
        File dir = activity.outputDir;
        File saved = new File(dir, "project.vlp");
        // Autosave: an edit more than 20 s after the last save writes the project.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(21));
        clickTool(activity, R.string.duplicate);
        waitFor(saved);
        assertEquals(2, app.media.TrimVideoImporterKt.loadTrimInfo(activity, dir.getPath()).getFirst().uris.size());
        assertTrue(saved.delete());
        // Exit through the save button of the exit dialog.
        assertTrue(activity.backButton.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof app.media.PreviewDialog && dialog.isShowing());
        View save = findByText(dialog.getWindow().getDecorView(), activity.getString(R.string.save_project));
        assertTrue(save.performClick());
        waitFor(saved);
        assertTrue(activity.isFinishing());

        Intent reopen = new Intent(activity, TrimActivity.class).putExtra("TAB", dir.getAbsolutePath());
        TrimActivity again = open(reopen);
        AnimatedFrames project = again.project;
        assertNotNull(project);
        assertNotNull(again.timeline);
        assertEquals(dir, again.outputDir);
        assertEquals(2, project.uris.size());
        assertEquals(uri, project.uris.get(1));
        assertEquals(90, project.rotations.get(1).intValue());
        assertEquals(activity.project.durations.get(1), project.durations.get(1));
    }

    @Test
    public void clipsAndProjectsThatCannotBeReadCloseTheEditor() throws Exception {
        File notVideo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.mp4");
        Files.write(notVideo.toPath(), "not a video".getBytes("UTF-8"));
        TrimActivity activity = open(clipIntent(Uri.fromFile(notVideo)));
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.video_is_corrupt), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        File projects = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone");
        projects.mkdirs();
        activity = open(new Intent(RuntimeEnvironment.getApplication(), TrimActivity.class).putExtra("TAB", projects.getPath()));
        assertTrue(activity.isFinishing());
        assertEquals(120, shadowOf(activity).getResultCode());

        Files.write(new File(projects, "project.vlp").toPath(), "{broken".getBytes("UTF-8"));
        activity = open(new Intent(RuntimeEnvironment.getApplication(), TrimActivity.class).putExtra("TAB", projects.getPath()));
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.project_corrupted), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Finds the first view under root whose text is the given text. */
    private static View findByText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
