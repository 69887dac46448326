/*
 * Robolectric tests of the App's start and of the main screen's buttons, tools strip and
 * saved-project list, each checked by the intent it starts. start() grants the media read
 * permissions, writes a fresh fetch stamp, builds MainActivity and drains the main looper, so
 * every screen test begins from a settled main screen. clickTool walks the tools strip position by
 * position until a label matches. Because each test builds a new App, the @After method puts back
 * the default uncaught-exception handler before the next test runs.
 */
package com.talribex.videoeditor;

import static com.talribex.videoeditor.Screens.findByText;
import static com.talribex.videoeditor.Screens.restoreDefaultHandler;
import static com.talribex.videoeditor.Screens.stampFetch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.activity.MainActivity;
import com.talribex.videoeditor.activity.MediaChooserActivity;
import com.talribex.videoeditor.activity.SettingActivity;
import com.talribex.videoeditor.activity.StoryStickerActivity;
import com.talribex.videoeditor.activity.TrimActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start through App and the main screen's jobs reaching their screens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Each test makes a new App; without this the next one keeps this one's CrashHandler as the handler it hands on to. */
    @After
    public void restoreThePreviousDefaultHandler() {
        restoreDefaultHandler();
    }

    private MainActivity start() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The permissions are granted before the activity is built, so they already hold when it
        // runs its start-up code.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A fetch stamp of this minute keeps the update check off the network.
        stampFetch();
        // setup() takes the activity through its whole start, and the idle that follows runs the
        // work it posted to the main looper, so the lists the tests read have been filled.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void appStartsWithItsLocaleConfigAndCrashHandler() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(app.getLocaleConfig());
        // The handler is checked by its class name, which shows that starting the App made it the
        // default handler for uncaught errors.
        assertEquals("app.media.CrashHandler", Thread.getDefaultUncaughtExceptionHandler().getClass().getName());
    }

    @Test
    public void eachDeviceLanguageGetsItsLocaleConfig() {
        // The device locale is saved here so that the finally block can put it back whatever the
        // loop asserts.
        java.util.Locale device = java.util.Locale.getDefault();
        App started = (App) RuntimeEnvironment.getApplication();
        try {
            // Each pair holds a language to set as the default and the language the config must
            // report. The last pair expects a Japanese default to end up with the English config.
            String[][] cases = {{"ar", "ar"}, {"de", "de"}, {"fr", "fr"}, {"es", "es"}, {"pt", "pt"}, {"ja", "en"}};
            for (String[] languageAndConfig : cases) {
                java.util.Locale.setDefault(new java.util.Locale(languageAndConfig[0]));
                // A fresh App is built for each case and only initLocale is run on it, so it picks
                // up the default that was just set.
                App app = new App();
                app.initLocale();
                assertEquals(languageAndConfig[1], app.getLocaleConfig().getLanguage());
            }
        } finally {
            java.util.Locale.setDefault(device);
            // The loop changed the default locale and the static language code, which later tests
            // share. Both are put back, and the started App is re-initialised, so it holds the
            // device's config again.
            app.media.AppLanguage.code = device.getLanguage();
            started.initLocale();
        }
    }

    @Test
    public void editButtonOpensTheChooserForOneVideo() {
        MainActivity activity = start();
        // performClick returns true only when a click listener ran, so this also checks that the
        // button is wired.
        assertTrue(activity.findViewById(R.id.button).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaChooserActivity.class.getName(), next.getComponent().getClassName());
        // -9 is only the fallback for a missing extra, so an absent extra fails the check instead
        // of passing as a real value such as 0.
        assertEquals(0, next.getIntExtra("AB", -9));
        assertEquals(1, next.getIntExtra("AC", -9));
    }

    /** Clicks the tools strip item whose label is the given text and returns the started intent. */
    private static Intent clickTool(MainActivity activity, String label) {
        RecyclerView tools = activity.findViewById(R.id.recyclerView);
        // Each position is scrolled to and the looper is idled before the holder is fetched, so
        // the item at i is laid out and bound before its label is read.
        for (int i = 0; i < tools.getAdapter().getItemCount(); i++) {
            tools.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = tools.findViewHolderForAdapterPosition(i);
            android.widget.TextView text = holder.itemView.findViewById(R.id.textView);
            if (label.contentEquals(text.getText())) {
                assertTrue(holder.itemView.performClick());
                shadowOf(Looper.getMainLooper()).idle();
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        // Reached only when no item's label matches, so a renamed or removed tool fails with its
        // name in the message.
        throw new AssertionError("no tool " + label);
    }

    @Test
    public void slideshowMergeAndStickerToolsReachTheirScreens() {
        MainActivity activity = start();
        Intent slideshow = clickTool(activity, "Slideshow");
        assertEquals(MediaChooserActivity.class.getName(), slideshow.getComponent().getClassName());
        assertEquals(1, slideshow.getIntExtra("AB", -9));
        assertEquals(-1, slideshow.getIntExtra("AC", -9));
        Intent merge = clickTool(activity, "Merge");
        assertEquals(2, merge.getIntExtra("AB", -9));
        assertEquals(2, merge.getIntExtra("AC", -9));
        Intent sticker = clickTool(activity, "Story sticker");
        assertEquals(StoryStickerActivity.class.getName(), sticker.getComponent().getClassName());
    }

    @Test
    public void soundPictureAndReverseToolsOpenTheEditorInTheirMode() {
        MainActivity activity = start();
        // The labels are read from string resources, so the lookup follows the current locale.
        // Index mode - 1 pairs each label with the editor mode 1, 2 or 3 that it should open.
        String[] tools = {activity.getString(R.string.sound_extraction), activity.getString(R.string.picture_extraction),
                activity.getString(R.string.reverse_video)};
        for (int mode = 1; mode <= 3; mode++) {
            Intent chooser = clickTool(activity, tools[mode - 1]);
            assertEquals(MediaChooserActivity.class.getName(), chooser.getComponent().getClassName());
            assertEquals(0, chooser.getIntExtra("AB", -9));
            assertEquals(1, chooser.getIntExtra("AC", -9));
            java.util.ArrayList<app.media.FrameSpec> clips = new java.util.ArrayList<>();
            clips.add(new app.media.FrameSpec(android.net.Uri.parse("content://media/external/video/media/1"), false));
            // Feeds a one-clip result back as though the chooser had returned it. MainActivity
            // must then start TrimActivity with TASC set to the tool's mode and the same list
            // under TAA.
            shadowOf(activity).receiveResult(chooser, android.app.Activity.RESULT_OK,
                    new Intent().putParcelableArrayListExtra("AB", clips));
            shadowOf(Looper.getMainLooper()).idle();
            Intent editor = shadowOf(activity).getNextStartedActivity();
            assertEquals(TrimActivity.class.getName(), editor.getComponent().getClassName());
            assertEquals(mode, editor.getIntExtra("TASC", -9));
            assertEquals(1, editor.getParcelableArrayListExtra("TAA").size());
        }
    }

    @Test
    public void savedProjectOpensAndIsDeletedByLongPress() throws Exception {
        App application = (App) RuntimeEnvironment.getApplication();
        // The project folder and its file are written before start(), so the project list finds
        // them when the screen loads.
        java.io.File dir = new java.io.File(app.media.VideoMediaHelper.INSTANCE.getVideoDir(application), "P1");
        dir.mkdirs();
        // A minimal project file: three keys from KeyNames, the second holding a one-entry list
        // with a media uri.
        String json = "{\"" + app.media.KeyNames.key(71) + "\":0,\"" + app.media.KeyNames.key(1) + "\":[{\""
                + app.media.KeyNames.key(2) + "\":\"content://media/external/video/media/1\"}]}";
        java.nio.file.Files.write(new java.io.File(dir, "project.vlp").toPath(), json.getBytes("UTF-8"));
        MainActivity activity = start();
        RecyclerView projects = activity.findViewById(R.id.recyclerView2);
        assertEquals(1, projects.getAdapter().getItemCount());
        // The list is given an exact 720x300 size and laid out, so a holder exists for position 0
        // before it is clicked.
        projects.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        projects.layout(0, 0, 720, 300);
        View item = projects.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(item.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrimActivity.class.getName(), editor.getComponent().getClassName());
        // Opening a saved project hands the editor the folder's absolute path under TAB.
        assertEquals(dir.getAbsolutePath(), editor.getStringExtra("TAB"));
        assertTrue(item.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The delete button inside the long-press dialog is found by its localised text.
        View delete = findByText(dialog.getWindow().getDecorView(), activity.getString(R.string.delete));
        assertTrue(delete.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the delete must remove the folder from disk and its item from the list.
        assertTrue(!dir.exists());
        assertEquals(0, projects.getAdapter().getItemCount());
    }

    @Test
    public void toolsStripAndSettings() {
        MainActivity activity = start();
        RecyclerView tools = activity.findViewById(R.id.recyclerView);
        assertTrue(tools.getAdapter().getItemCount() > 0);
        View settings = activity.findViewById(R.id.button1);
        assertTrue(settings.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }
}
