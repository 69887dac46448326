/*
 * Robolectric tests that drive whole screens through their views: the watermark creator's file
 * output, the story-sticker save and its ad gate, the settings rows and the intents they start,
 * and the main screen's update prompt and notice card. The main-screen tests first seed the AB and
 * AD preference files with cacheConfig, then start the activity with startMain, and may then act
 * with clickUpdate, so those calls must come in that order. The last test instead leaves the fetch
 * stamp at zero and serves the config from a local server process.
 */
package com.talribex.videoeditor;

import static com.talribex.videoeditor.Screens.findByText;
import static com.talribex.videoeditor.Screens.idle;
import static com.talribex.videoeditor.Screens.restoreDefaultHandler;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.activity.AcknowledgeActivity;
import com.talribex.videoeditor.activity.MainActivity;
import com.talribex.videoeditor.activity.SettingActivity;
import com.talribex.videoeditor.activity.StoryStickerActivity;
import com.talribex.videoeditor.activity.WatermarkActivity;
import com.talribex.videoeditor.activity.WebViewerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** The watermark creator, the story-sticker save gate, the settings rows and the main screen's update check and notice. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Each test makes a new App; without this the next one keeps this one's CrashHandler as the handler it hands on to. */
    @After
    public void restoreThePreviousDefaultHandler() {
        restoreDefaultHandler();
    }

    @Test
    public void watermarkCreateWrites200PixelHighFileAndSaysAddedToList() throws Exception {
        // The app asks for WEBP; Robolectric's bitmap shadow decides the bytes, so only the image size is checked.
        WatermarkActivity activity = Robolectric.buildActivity(WatermarkActivity.class).setup().get();
        // Runs the main looper's pending work from setup before the button is clicked.
        idle();
        // The created file is expected in the wm folder under the files directory; listFiles
        // returns null while that folder does not exist, which the loop below allows for.
        File dir = new File(activity.getFilesDir(), "wm");
        assertTrue(activity.createButton.performClick());
        File[] files = null;
        // Polls up to 50 times with 100 ms of main-looper time each, so about 5 s in all, and
        // stops once a file has appeared and the button is enabled again, which marks the creation
        // as done.
        for (int i = 0; i < 50 && (files == null || files.length == 0 || !activity.createButton.isEnabled()); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            files = dir.listFiles();
        }
        idle();
        assertNotNull(files);
        // Exactly one file: one click makes one watermark.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("wm_"));
        Bitmap bitmap = BitmapFactory.decodeFile(files[0].getPath());
        // Only the height is pinned; the width only has to be larger, so the image is wider than
        // it is tall.
        assertEquals(200, bitmap.getHeight());
        assertTrue(bitmap.getWidth() > 200);
        // The confirmation text must be on screen right after the file appears.
        assertNotNull(findByText(activity.getWindow().getDecorView(), activity.getString(R.string.added_to_list)));
        assertTrue(activity.createButton.isEnabled());
        // The bar hides once its time is up.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(findByText(activity.getWindow().getDecorView(), activity.getString(R.string.added_to_list)));
    }

    @Test
    public void storyStickerFirstSaveIsFreeThenSavesOnlyAfterAnAd() {
        app.media.IteratorUtil.lastTimestamp = 0; // no reward in this process yet, whatever ran before
        StoryStickerActivity activity = Robolectric.buildActivity(StoryStickerActivity.class).setup().get();
        // One second of looper time lets the screen's delayed setup work run before the first
        // save.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(activity.saveText.performClick());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // The first save inserts one row, as recorded by the content resolver's shadow.
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first save also leaves a primary clip on the clipboard.
        assertTrue(clipboard.hasPrimaryClip());
        // The default is true, so this passes only if BB was actually written as false by the free
        // save.
        assertFalse(activity.getSharedPreferences("AB", Context.MODE_PRIVATE).getBoolean("BB", true));

        // A second save does not save at once but shows a dialog with the watch-ads button.
        assertTrue(activity.saveText.performClick());
        idle();
        Dialog gate = ShadowDialog.getLatestDialog();
        View watch = findByText(gate.getWindow().getDecorView(), activity.getString(R.string.watch_ads));
        assertNotNull(watch);
        assertTrue(watch.performClick());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // Still one insert: clicking watch with no reward granted saves nothing, and autoSave is
        // false.
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
        assertFalse(activity.autoSave);
    }

    @Test
    public void settingsRowsOpenAcknowledgementsPrivacyPolicyAndInvite() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Rows are looked up in the decor view by their label text.
        View root = settings.getWindow().getDecorView();

        assertTrue(findByText(root, settings.getString(R.string.acknowledge)).performClick());
        // getNextStartedActivity pops the recorded intent, so each row's intent is read once and
        // is not confused with the next click's.
        Intent ack = shadowOf(settings).getNextStartedActivity();
        assertEquals(AcknowledgeActivity.class.getName(), ack.getComponent().getClassName());
        // The acknowledgements screen is built from the very intent the row started.
        AcknowledgeActivity acknowledge = Robolectric.buildActivity(AcknowledgeActivity.class, ack).setup().get();
        RecyclerView list = acknowledge.findViewById(R.id.recyclerView);
        // A RecyclerView binds no item views until it is measured and laid out; 720×1200 px is
        // room for both rows, so findByText can reach their text.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(findByText(list, "twEmoji"));
        assertNotNull(findByText(list, "lottiefiles.com"));

        assertTrue(findByText(root, settings.getString(R.string.privacy_policy)).performClick());
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewerActivity.class.getName(), web.getComponent().getClassName());
        // The u extra carries the page address and t the title; the viewer is then checked to load
        // u and to show t.
        String url = web.getStringExtra("u");
        assertNotNull(url);
        assertEquals(settings.getString(R.string.privacy_policy), web.getStringExtra("t"));
        WebViewerActivity viewer = Robolectric.buildActivity(WebViewerActivity.class, web).setup().get();
        assertEquals(url, shadowOf(viewer.webView).getLastLoadedUrl());
        // The viewer turns caching off, so the page is always loaded fresh.
        assertEquals(WebSettings.LOAD_NO_CACHE, viewer.webView.getSettings().getCacheMode());
        assertNotNull(findByText(viewer.getWindow().getDecorView(), web.getStringExtra("t")));

        assertTrue(findByText(root, settings.getString(R.string.invite_friends)).performClick());
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        // Invite goes through a chooser whose wrapped SEND intent carries text containing the
        // package name.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(settings.getPackageName()));
    }

    /** Writes the config cache and, when stamped, marks this minute as the last fetch, so nothing is fetched. */
    private static void cacheConfig(int latest, int forced, String notice, boolean stamped) {
        App app = (App) RuntimeEnvironment.getApplication();
        android.content.SharedPreferences.Editor ab = app.getSharedPreferences("AB", Context.MODE_PRIVATE).edit()
                .putInt("AA", latest).putInt("AM", forced).remove("AR");
        if (notice != null) ab.putString("AR", notice);
        // commit writes synchronously, unlike apply, so the activity started next reads these
        // values.
        ab.commit();
        app.getSharedPreferences("AD", Context.MODE_PRIVATE).edit()
                .putInt("AC", stamped ? (int) (System.currentTimeMillis() / 60000) : 0).commit();
    }

    /** Starts the main screen and idles until its update check has shown the prompt or the notice card, or 2 s passed. */
    private static MainActivity startMain() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Grants each media-read permission the main screen may ask for across API levels before
        // it starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Up to 200 rounds of idle plus a 10 ms sleep, about 2 s; the real sleep matters because
        // the check may finish off the main thread, which idling the looper alone does not wait
        // for.
        for (int i = 0; i < 200; i++) {
            idle();
            // Stops at the first sign of the check's outcome: the FUPT fragment, the
            // update-available text, or a visible notice card.
            if (activity.getSupportFragmentManager().findFragmentByTag("FUPT") != null
                    || findByText(activity.getWindow().getDecorView(), activity.getString(R.string.update_available)) != null
                    || activity.findViewById(R.id.nContainer).getVisibility() == View.VISIBLE) {
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        // One more idle, so work posted by the outcome just seen also runs.
        idle();
        return activity;
    }

    /** Clicks the update button of whatever update prompt is shown (dialog or snackbar) and returns the started intent. */
    private static Intent clickUpdate(MainActivity activity) {
        String update = activity.getString(R.string.update);
        View button = findByText(activity.getWindow().getDecorView(), update);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is searched only if the activity has no such button and that dialog is
        // still showing, so a dismissed dialog from an earlier start is not used.
        if (button == null && dialog != null && dialog.isShowing()) {
            button = findByText(dialog.getWindow().getDecorView(), update);
        }
        assertNotNull("no update prompt", button);
        assertTrue(button.performClick());
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The store intent may be started from the application context rather than from the
        // activity, so the application's record is checked when the activity's is empty.
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void cachedNewerOrForcedVersionOffersTheStoreUpdate() {
        // With latest 2 both cases must offer an update: forced 0 as a snackbar and forced 2 as
        // the FUPT prompt.
        for (int forced : new int[] {0, 2}) {
            cacheConfig(2, forced, null, true);
            MainActivity activity = startMain();
            // A forced update gets the FUPT prompt, a merely newer version the snackbar.
            assertEquals(forced > 0, activity.getSupportFragmentManager().findFragmentByTag("FUPT") != null);
            Intent store = clickUpdate(activity);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The store intent opens the app's own details page by package name.
            assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
            // No notice was cached, so the card stays hidden.
            assertEquals(View.GONE, activity.findViewById(R.id.nContainer).getVisibility());
        }
    }

    @Test
    public void cachedNoticeShowsItsCardAndItsButtonOpensTheLinkOrTheStore() {
        // tp 1 makes the card's button open ct as a web link.
        cacheConfig(0, 0, "{\"tl\":\"Hello\",\"dc\":\"News\",\"bt\":\"Open\",\"tp\":1,\"ct\":\"https://example.org/n\"}", true);
        MainActivity activity = startMain();
        // Version 0 with forced 0 gives no FUPT prompt, only the card.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FUPT"));
        ViewGroup card = activity.findViewById(R.id.nContainer);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertNotNull(findByText(card, "Hello"));
        assertNotNull(findByText(card, "News"));
        assertTrue(findByText(card, "Open").performClick());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/n", view.getDataString());

        // tp 3 treats ct as a package name instead and opens its store page, pinned to the store
        // app's package.
        cacheConfig(0, 0, "{\"tl\":\"Try\",\"dc\":\"Our app\",\"bt\":\"Get\",\"tp\":3,\"ct\":\"org.example.other\"}", true);
        activity = startMain();
        card = activity.findViewById(R.id.nContainer);
        assertTrue(findByText(card, "Get").performClick());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=org.example.other", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void fetchedConfigIsCachedAndShowsThePromptAndNotice() throws Exception {
        // The cached notice has no button; the fetched one that replaces it has one.
        cacheConfig(0, 0, "{\"tl\":\"Cached\",\"dc\":\"Old\",\"tp\":0}", false);
        // Because stamped is false, AC is 0 and this start fetches; config.json holds what the
        // local server returns: lv 5, fup 0 and a notice that has a button.
        File config = new File(RuntimeEnvironment.getApplication().getCacheDir(), "config.json");
        java.nio.file.Files.writeString(config.toPath(), "{\"lv\":5,\"fup\":0,\"ntf\":{\"tl\":\"Fetched\",\"dc\":\"Body\",\"bt\":\"Go\",\"tp\":1,\"ct\":\"https://example.org/f\"}}");
        // The config server's stand-in on a free loopback port; it prints its base URL, then one line per request.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ConfigServer.java", "0",
                config.getPath()).start();
        // Reads the server's output line by line: first the base URL, later one line per request.
        java.io.BufferedReader out = new java.io.BufferedReader(new java.io.InputStreamReader(server.getInputStream()));
        try {
            // The first line is read on the common pool with a 60 s limit, so a server that never
            // starts fails the test instead of hanging it; that URL becomes the property the fetch
            // is pointed at.
            System.setProperty("videolite.config.base", java.util.concurrent.ForkJoinPool.commonPool()
                    .submit(out::readLine).get(60, java.util.concurrent.TimeUnit.SECONDS));
            MainActivity activity = startMain();
            // Polls up to 200 × 10 ms for the fetched notice to replace the cached one on the
            // card.
            for (int i = 0; i < 200 && findByText(activity.findViewById(R.id.nContainer), "Fetched") == null; i++) {
                Thread.sleep(10);
                idle();
            }
            // fup 0 means no FUPT prompt, while lv 5 still brings the update-available snackbar.
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("FUPT"));
            assertNotNull(findByText(activity.getWindow().getDecorView(), activity.getString(R.string.update_available)));
            ViewGroup card = activity.findViewById(R.id.nContainer);
            assertEquals(View.VISIBLE, card.getVisibility());
            assertNotNull(findByText(card, "Fetched"));
            // The Go button is visible, unlike the cached notice, which had no button.
            assertEquals(View.VISIBLE, findByText(card, "Go").getVisibility());
            android.content.SharedPreferences ab = activity.getSharedPreferences("AB", Context.MODE_PRIVATE);
            // The fetched values were written to the keys cacheConfig uses: lv to AA, fup to AM
            // and the notice to AR.
            assertEquals(5, ab.getInt("AA", 0));
            assertEquals(0, ab.getInt("AM", -1));
            assertTrue(ab.getString("AR", "").contains("Fetched"));
            int stamp = activity.getSharedPreferences("AD", Context.MODE_PRIVATE).getInt("AC", 0);
            // The fetch stamps AC with the current minute; one minute of slack covers a minute
            // boundary crossed during the test.
            assertTrue(Math.abs(System.currentTimeMillis() / 60000 - stamp) <= 1);
            // Exactly one request was made, to the info path, and no further line is waiting.
            assertEquals("GET /app/videolite/api/info/", out.readLine());
            assertFalse(out.ready());
        } finally {
            // The property is cleared and the process destroyed even on failure, so later tests
            // reach no dead port and leave no process running.
            System.clearProperty("videolite.config.base");
            server.destroy();
        }
    }
}
