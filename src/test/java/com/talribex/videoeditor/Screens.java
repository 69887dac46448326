package com.talribex.videoeditor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.FrameSpec;
import app.media.VideoEditorActivity;

import com.talribex.videoeditor.activity.SlideActivity;
import com.talribex.videoeditor.activity.TrimActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Helpers the screen tests share: looper idling, bounded waits, view lookups, test files and opening the editor. */
final class Screens {

    private Screens() {
    }

    /** Runs what is due on the main looper. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper and sleeps pauseMillis, at most tries times, until done holds; idles once more and returns done. */
    static boolean waitUntil(BooleanSupplier done, int tries, long pauseMillis) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(pauseMillis);
        }
        idle();
        return done.getAsBoolean();
    }

    /** Idles the main looper and sleeps pauseMillis, at most tries times, until the condition holds, and asserts it. */
    static void waitFor(BooleanSupplier condition, int tries, long pauseMillis) throws InterruptedException {
        for (int i = 0; i < tries && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(pauseMillis);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Advances the main looper 20 ms at a time (sleeping 10 ms between) until the condition holds or timeoutMillis of real time pass; returns the condition. */
    static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return condition.getAsBoolean();
    }

    /** Finds the first view under root whose text is the given text. */
    static View findByText(View root, CharSequence text) {
        if (root instanceof TextView && text.toString().contentEquals(((TextView) root).getText())) {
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

    /** Finds the first view under root whose text starts with the given text. */
    static View findByTextStart(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByTextStart(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays the list out 720x1000 and returns the holder at position. */
    static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Clicks the editor's tool strip item with the given label and returns the panel on top. */
    static app.media.BaseFragment clickTool(VideoEditorActivity activity, int label) {
        return clickTool(activity, label, false);
    }

    /**
     * Clicks the editor's tool strip item with the given label, first asserting it is enabled when
     * assertEnabled, and returns the panel on top. The strip ignores taps within 331 ms of the
     * previous one, so the looper is moved on 400 ms before the tap.
     */
    static app.media.BaseFragment clickTool(VideoEditorActivity activity, int label, boolean assertEnabled) {
        RecyclerView tools = activity.getRootFragment().clipList;
        String text = activity.getString(label);
        for (int i = 0; i < tools.getAdapter().getItemCount(); i++) {
            tools.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = tools.findViewHolderForAdapterPosition(i);
            if (holder != null && findByText(holder.itemView, text) != null) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
                if (assertEnabled) assertTrue(text + " enabled", holder.itemView.isEnabled());
                assertTrue(holder.itemView.performClick());
                idle();
                return activity.historyStack.peekValue();
            }
        }
        throw new AssertionError("no tool " + text);
    }

    /** The app's crash handler keeps uncaught errors as files; none may have been written. */
    static void assertNoCrash(Activity activity) throws Exception {
        File[] crashes = new File(activity.getCacheDir(), "crash").listFiles();
        if (crashes != null && crashes.length > 0) {
            throw new AssertionError(new String(Files.readAllBytes(crashes[0].toPath()), "UTF-8"));
        }
    }

    /** Each test makes a new App; without this the next one keeps this one's CrashHandler as the handler it hands on to. */
    static void restoreDefaultHandler() {
        Thread.setDefaultUncaughtExceptionHandler(app.media.ActivityTracker.defaultHandler);
    }

    /** Deletes everything in the projects folder, so the main screen's project list of later tests starts empty. */
    static void removeProjects() throws Exception {
        File projects = app.media.StoragePaths.INSTANCE.getProjectsDir(RuntimeEnvironment.getApplication());
        try (java.util.stream.Stream<java.nio.file.Path> paths = Files.walk(projects.toPath())) {
            paths.sorted(java.util.Comparator.reverseOrder()).filter(p -> !p.equals(projects.toPath()))
                    .forEach(p -> p.toFile().delete());
        }
    }

    /** Writes a fetch stamp of this minute, which keeps the main screen's update check off the network. */
    static void stampFetch() {
        RuntimeEnvironment.getApplication().getSharedPreferences("AD", 0).edit()
                .putInt("AC", (int) (System.currentTimeMillis() / 60000)).commit();
    }

    /** Copies the test clip (media/clip.mp4) into the app's cache dir under the given name. */
    static File clipFile(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (InputStream in = Screens.class.getResourceAsStream("/media/clip.mp4")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** Writes a red picture of the given size as a JPEG file of the given name in the cache dir and returns its uri. */
    static Uri redJpeg(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return Uri.fromFile(file);
    }

    /** Writes a 0.5 s 8 kHz mono 16-bit WAV file. */
    static File writeWav(File file) throws Exception {
        int samples = 4000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (8000 * Math.sin(i * 0.1)));
        Files.write(file.toPath(), b.array());
        return file;
    }

    /** The editor's intent, as the chooser result sends it: the given mode (TASC) and the clip count times (TAA). */
    static Intent editorIntent(int mode, Uri clip, int count) {
        ArrayList<FrameSpec> clips = new ArrayList<>();
        for (int i = 0; i < count; i++) clips.add(new FrameSpec(clip, false));
        return new Intent(RuntimeEnvironment.getApplication(), TrimActivity.class)
                .putExtra("TASC", mode).putParcelableArrayListExtra("TAA", clips);
    }

    /** Polls the main looper until the editor has its project and preview or finishes, at most ~10 s. */
    static TrimActivity waitLoaded(TrimActivity activity) throws InterruptedException {
        waitUntil(() -> (activity.project != null && activity.timeline != null) || activity.isFinishing(), 200, 50);
        return activity;
    }

    /** Starts the editor with the intent and waits until it is loaded (see waitLoaded). */
    static TrimActivity openEditor(Intent intent) throws InterruptedException {
        return waitLoaded(Robolectric.buildActivity(TrimActivity.class, intent).setup().get());
    }

    /** Opens the editor on the test clip as openClip(100, 20) does: polling for at most ~2 s until it has its project. */
    static TrimActivity openClip() throws Exception {
        return openClip(100, 20);
    }

    /**
     * Grants the media permissions, opens the editor (mode 0) on a copy of the test clip named clip.mp4
     * and polls, at most tries times pauseMillis apart, until it has its project.
     */
    static TrimActivity openClip(int tries, long pauseMillis) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = editorIntent(0, Uri.fromFile(clipFile("clip.mp4")), 1);
        TrimActivity activity = Robolectric.buildActivity(TrimActivity.class, intent).setup().get();
        waitUntil(() -> activity.project != null, tries, pauseMillis);
        return activity;
    }

    /** Writes count small coloured JPEG pictures and returns them as the chooser's result list. */
    static ArrayList<FrameSpec> pictures(int count) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE);
        ArrayList<FrameSpec> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb((40 * i) & 0xFF, 100, 200));
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            list.add(new FrameSpec(Uri.fromFile(file), false));
        }
        return list;
    }

    /** Starts the slideshow editor on count new pictures and hands it the first-frame notice its GL preview would post. */
    static SlideActivity newSlideshow(int count) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideActivity.class).putParcelableArrayListExtra("AA", pictures(count));
        SlideActivity activity = Robolectric.buildActivity(SlideActivity.class, intent).setup().get();
        idle();
        // The GL preview is a stand-in that never draws here; its render thread's first-frame notice is posted instead.
        activity.slideNotifier.handler.post(new app.media.FinishTask(22, activity.slideNotifier));
        idle();
        return activity;
    }

    /** A media store with nothing but its query to fill in: it holds videos and takes no writes. */
    abstract static class VideoStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
