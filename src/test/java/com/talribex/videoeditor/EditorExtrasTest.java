package com.talribex.videoeditor;

import static com.talribex.videoeditor.Screens.assertNoCrash;
import static com.talribex.videoeditor.Screens.clickTool;
import static com.talribex.videoeditor.Screens.clipFile;
import static com.talribex.videoeditor.Screens.editorIntent;
import static com.talribex.videoeditor.Screens.findByText;
import static com.talribex.videoeditor.Screens.holderAt;
import static com.talribex.videoeditor.Screens.idle;
import static com.talribex.videoeditor.Screens.redJpeg;
import static com.talribex.videoeditor.Screens.restoreDefaultHandler;
import static com.talribex.videoeditor.Screens.waitUntil;
import static com.talribex.videoeditor.Screens.writeWav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.activity.CropImageActivity;
import com.talribex.videoeditor.activity.MediaChooserActivity;
import com.talribex.videoeditor.activity.TrimActivity;
import com.talribex.videoeditor.activity.WebViewerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.media.FrameSpec;

/** Editor extras: adding clips from the clip strip, music pitch and removal, the crop screen's ratio, the web viewer's back, the power-save warning. */
@RunWith(RobolectricTestRunner.class)
public class EditorExtrasTest {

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

    /** Opens the editor on the test clip, given count times, and waits until it has its project and preview. */
    private static TrimActivity open(int count) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_AUDIO);
        Intent intent = editorIntent(0, Uri.fromFile(clipFile("extras.mp4")), count);
        TrimActivity activity = Robolectric.buildActivity(TrimActivity.class, intent).setup().get();
        assertTrue(waitUntil(() -> activity.project != null && activity.timeline != null || activity.isFinishing(), 500, 20));
        assertFalse(activity.isFinishing());
        return activity;
    }

    /** Hands the preview the output surface its GL side makes; the editor builds its player for it. */
    private static void previewSurfaceReady(TrimActivity activity) {
        activity.timeline.onSurfaceReady(new android.view.Surface(new android.graphics.SurfaceTexture(1)));
        idle();
        assertNotNull(activity.player.player);
    }

    /**
     * The clip strip's add button: the strip's one Integer item. The strip is filled on the
     * preview's first rendered frame. Robolectric runs no GL thread and its codecs decode no
     * frame, so the test hands the preview the surface its GL side makes, and then reports the
     * first frame the way the player does.
     */
    private static View addButton(TrimActivity activity) throws Exception {
        app.media.TimelineFragment strip = activity.getRootFragment();
        if (strip.clipAdapter == null) {
            previewSurfaceReady(activity);
            activity.player.onRenderedFirstFrame();
        }
        assertTrue(waitUntil(() -> strip.clipAdapter.items.contains(-1), 500, 20));
        int position = -1;
        for (int i = 0; i < strip.clipAdapter.items.size(); i++) {
            if (strip.clipAdapter.items.get(i) instanceof Integer) position = i;
        }
        assertTrue(position >= 0);
        return holderAt(strip.thumbList, position).itemView;
    }

    @Test
    public void addClipFromTheStripImportsTheChosenClipAfterTheOthers() throws Exception {
        TrimActivity activity = open(1);
        File dir = activity.outputDir;
        assertTrue(addButton(activity).performClick());
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaChooserActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals(2, chooser.getIntExtra("AB", -1));
        assertEquals(dir.getName(), chooser.getStringExtra("AD"));
        Uri added = Uri.fromFile(clipFile("added.mp4"));
        ArrayList<FrameSpec> chosen = new ArrayList<>();
        chosen.add(new FrameSpec(added, false));
        // The chooser's result: the chosen clips and the project name it was given.
        Intent result = new Intent().putParcelableArrayListExtra("AB", chosen).putExtra("AC", chooser.getStringExtra("AD"));
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, result);
        assertTrue(waitUntil(() -> activity.project.uris.size() == 2, 500, 20));
        assertEquals(added, activity.project.uris.get(1));
        assertEquals(dir, activity.outputDir);
        // The added clip's preview refills the clip strip; with a duplicate, three clips and the add button.
        previewSurfaceReady(activity);
        activity.player.onRenderedFirstFrame();
        app.media.TimelineFragment strip = activity.getRootFragment();
        assertTrue(waitUntil(() -> strip.clipAdapter.items.size() == 3, 500, 20));
        clickTool(activity, R.string.duplicate);
        assertEquals(4, strip.clipAdapter.items.size());
        assertEquals(-1, strip.clipAdapter.items.get(3));
        // Each tool stands once in the tool strip.
        ArrayList<?> tools = strip.headerAdapter.items;
        assertEquals(tools.size(), tools.stream().map(t -> ((app.media.ListItem) t).labelRes).distinct().count());
        assertNoCrash(activity);
    }

    @Test
    public void atTwentyClipsNeitherDuplicateNorAddTakesAnotherClip() throws Exception {
        TrimActivity activity = open(20);
        assertEquals(20, activity.project.uris.size());
        clickTool(activity, R.string.duplicate);
        assertEquals(20, activity.project.uris.size());
        assertTrue(addButton(activity).performClick());
        idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNoCrash(activity);
    }

    /** Opens the sound panel and imports a song through its import button; returns the panel. */
    private static app.media.TrimFragment2 importMusic(TrimActivity activity) throws Exception {
        app.media.TrimFragment2 sound = (app.media.TrimFragment2) clickTool(activity, R.string.sound);
        assertTrue(sound.selectLabel.performClick());
        idle();
        app.media.ExtractAudioFragment sheet = (app.media.ExtractAudioFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.media.ExtractAudioFragment).findFirst().get();
        assertTrue(sheet.getView().findViewById(R.id.button2).performClick());
        idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File song = writeWav(new File(activity.getCacheDir(), "song.wav"));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        assertTrue(waitUntil(() -> !activity.project.clips.isEmpty(), 500, 20));
        return sound;
    }

    @Test
    public void musicPitchIsSetByItsVoiceChangerAndRemoveDropsTheMusic() throws Exception {
        TrimActivity activity = open(1);
        app.media.TrimFragment2 sound = importMusic(activity);
        assertTrue(sound.pitchButton.performClick());
        idle();
        app.media.VoiceChangerFragment voice = (app.media.VoiceChangerFragment) activity.historyStack.peekValue();
        int last = voice.adapter.items.size() - 1;
        float pitch = ((app.media.VoiceEffect) voice.adapter.items.get(last)).value;
        assertTrue(((ViewGroup) holderAt(voice.recyclerView, last).itemView).getChildAt(0).performClick());
        idle();
        app.media.AudioEditState music = (app.media.AudioEditState) activity.project.clips.get(0);
        assertEquals(pitch, music.pitch, 0F);
        // The music's place over the video and the clip's own voice are left as they were.
        assertEquals(0F, music.placeStart, 0F);
        assertEquals(1F, music.placeEnd, 0F);
        assertEquals(1F, ((Number) activity.project.zooms.get(0)).floatValue(), 0F);
        assertTrue(activity.actionButton.performClick());
        idle();
        // Reopened, the music's voice changer shows the chosen preset.
        assertTrue(sound.pitchButton.performClick());
        idle();
        voice = (app.media.VoiceChangerFragment) activity.historyStack.peekValue();
        assertEquals(last, voice.adapter.selectedIndex);
        assertTrue(activity.actionButton.performClick());
        idle();

        assertTrue(sound.removeButton.performClick());
        idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(findByText(dialog.getWindow().getDecorView(), activity.getString(R.string.remove)).performClick());
        idle();
        assertTrue(activity.project.clips.isEmpty());
        assertEquals(activity.getString(R.string.select_music), sound.selectLabel.getText().toString());
        assertTrue(sound.removeButton.getVisibility() != View.VISIBLE);
        assertNoCrash(activity);
    }

    /**
     * The loop toggle needs a sound of known length. Robolectric reads no length from media
     * files and an imported song's copy is named by the wall clock, so the sound is a voice
     * recording (its file is known while it records), given 300 ms.
     */
    @Test
    public void loopRepeatsAShortSoundOverTheWholeVideo() throws Exception {
        TrimActivity activity = open(1);
        app.media.TrimFragment2 sound = (app.media.TrimFragment2) clickTool(activity, R.string.sound);
        assertTrue(sound.recordButton.performClick());
        idle();
        app.media.VoiceRecordFragment voice = (app.media.VoiceRecordFragment) activity.historyStack.peekValue();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        assertTrue(voice.recordButton.performClick());
        idle();
        File recorded = new File(shadowOf(voice.recorder).getOutputPath());
        Files.write(recorded.toPath(), new byte[]{1, 2, 3});
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(
                org.robolectric.shadows.util.DataSource.toDataSource(activity, Uri.fromFile(recorded)),
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "300");
        assertTrue(voice.recordButton.performClick());
        assertTrue(waitUntil(() -> !activity.project.clips.isEmpty(), 500, 20));
        assertTrue(voice.confirmButton.performClick());
        idle();
        assertTrue(activity.historyStack.peekValue() == sound);
        // The recording released the players (updateTimeline); they are built again for the
        // preview's surface, which Robolectric's missing GL thread never hands over by itself.
        assertNull(activity.player.player);
        previewSurfaceReady(activity);

        // The 300 ms sound under the 1 s video: the loop toggle is offered, and off at first.
        assertEquals(View.VISIBLE, sound.loopLabel.getVisibility());
        assertFalse(activity.project.looping);
        // Played once, then silence to the end of the video.
        assertEquals(java.util.Arrays.asList(300, 700), activity.player.previewDurations);
        assertTrue(sound.loopLabel.performClick());
        idle();
        assertTrue(activity.project.looping);
        // Three whole plays and the last 100 ms fill the second.
        assertEquals(java.util.Arrays.asList(300, 300, 300, 100), activity.player.previewDurations);
        assertTrue(sound.loopLabel.performClick());
        idle();
        assertFalse(activity.project.looping);
        assertNoCrash(activity);
    }

    @Test
    public void cropRatioChosenInTheDialogShapesTheFrameAndTheSavedPicture() throws Exception {
        RuntimeEnvironment.setQualifiers("w1200dp-h2000dp");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class)
                .putExtra("AA", redJpeg("extras.jpg", 1500, 1000)).putExtra("AD", false);
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        assertTrue(waitUntil(() -> activity.overlay != null, 500, 20));
        assertTrue(activity.findViewById(R.id.button1).performClick());
        idle();
        app.media.ChoiceDialog dialog = (app.media.ChoiceDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        int square = dialog.choices.indexOf("1:1");
        RecyclerView list = findList(dialog.getWindow().getDecorView());
        assertTrue(holderAt(list, square).itemView.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertFalse(dialog.isShowing());
        app.media.CropOverlay overlay = activity.overlay;
        assertFalse(overlay.getFreeForm());
        assertEquals(overlay.topRight.x - overlay.topLeft.x, overlay.bottomLeft.y - overlay.topLeft.y, 1F);

        assertTrue(activity.doneButton.performClick());
        assertTrue(waitUntil(activity::isFinishing, 500, 20));
        Uri result = shadowOf(activity).getResultIntent().getParcelableExtra("AA");
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(result.getPath(), size);
        // The whole picture is kept at 1024x682; its square is 682 high.
        assertEquals(682, size.outHeight);
        assertEquals(size.outHeight, size.outWidth, 1);
    }

    private static RecyclerView findList(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void webViewerBackWalksThePageHistoryBeforeClosing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewerActivity.class)
                .putExtra("u", "https://example.invalid/a").putExtra("t", "Policy");
        WebViewerActivity viewer = Robolectric.buildActivity(WebViewerActivity.class, intent).setup().get();
        // The page and a link followed inside it.
        shadowOf(viewer.webView).pushEntryToHistory("https://example.invalid/a");
        shadowOf(viewer.webView).pushEntryToHistory("https://example.invalid/b");
        viewer.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertFalse(viewer.isFinishing());
        assertEquals(1, shadowOf(viewer.webView).getGoBackInvocations());
        viewer.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void editorWarnsOnlyInPowerSaveMode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        open(1);
        assertFalse(context.getString(R.string.power_save_mode_warning).equals(ShadowToast.getTextOfLatestToast()));
        shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE)).setIsPowerSaveMode(true);
        open(1);
        assertEquals(context.getString(R.string.power_save_mode_warning), ShadowToast.getTextOfLatestToast());
    }
}
