/*
 * Tests drive export end to end under Robolectric: open TrimActivity on a copied clip, click
 * export, pick a quality option, then start ResultActivity with the intent the editor launched.
 * The helpers chain openEditor, export and runResult, while extractSound also routes MediaStore
 * writes into a byte stream and feedAudio stubs the extractor and decoder with a PCM tone. Work
 * finishes off the main thread, so the helpers alternate idling the main looper with real sleeps,
 * each bounded by a retry count. The static lastOption is written by export and read by a later
 * assertion. Video exports go through VideoConversionService, which the tests either build
 * themselves or imitate with broadcasts.
 */
package com.talribex.videoeditor;

import static com.talribex.videoeditor.Screens.clipFile;
import static com.talribex.videoeditor.Screens.editorIntent;
import static com.talribex.videoeditor.Screens.findByTextStart;
import static com.talribex.videoeditor.Screens.restoreDefaultHandler;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.talribex.videoeditor.activity.ResultActivity;
import com.talribex.videoeditor.activity.TrimActivity;
import com.talribex.videoeditor.services.VideoConversionService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;

/** Export from the editor (quality dialog → ResultActivity) and the result screen's sound extraction, share and errors. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    /** Each test makes a new App; without this the next one keeps this one's CrashHandler as the handler it hands on to. */
    @After
    public void restoreThePreviousDefaultHandler() {
        restoreDefaultHandler();
    }

    /** Opens the editor in the given mode (TASC) on a copy of the test clip, as the chooser result does. */
    private static TrimActivity openEditor(int mode) throws Exception {
        // The file name carries the mode, so each mode gets its own copy of the clip and two
        // editors opened in one test do not share a file.
        TrimActivity activity = Screens.openEditor(editorIntent(mode, Uri.fromFile(clipFile("clip" + mode + ".mp4")), 1));
        // A null project means the editor never loaded the clip, and every later step would fail
        // less clearly.
        assertNotNull(activity.project);
        return activity;
    }

    /**
     * Holds the full label of the option last clicked, size suffix included, because the caller
     * passes only the label's start; test videoQuality reads it after export returns.
     */
    private static String lastOption;

    /** Clicks the editor's export button, then the quality dialog's option with the given text; returns the started intent. */
    private static Intent export(TrimActivity activity, String option) throws Exception {
        // The dialog is not shown again within 300 ms of the last one (the emulated clock starts near zero).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        // performClick returns true only when a click listener is attached, so this also proves
        // the export button is wired.
        assertTrue(activity.saveText.performClick());
        // Idling runs the posted work that builds and shows the quality dialog, so getLatestDialog
        // sees it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Matched by prefix, because the option's text can end with a size estimate such as "
        // [12.3MB]".
        View button = findByTextStart(dialog.getWindow().getDecorView(), option);
        lastOption = ((TextView) button).getText().toString();
        assertTrue(button.performClick());
        Intent next = null;
        // The start may be posted from another thread, so the loop idles and sleeps up to 100
        // rounds of 20 ms (about 2 s) before the assertion below gives up.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull(next);
        return next;
    }

    /**
     * Starts the result screen with the intent as the system hands it over (through a Parcel) and waits until the
     * export ends.
     */
    private static ResultActivity runResult(Intent started) throws Exception {
        // Sending the intent through a Parcel gives ResultActivity a fresh copy, as on a device,
        // instead of the editor's own objects that export's callers compare with assertSame.
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        // Rewinding to 0 is needed before reading, or createFromParcel starts past the written
        // data.
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // setup runs create, start and resume, which starts the export.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, delivered).setup().get();
        // Waits up to 300 rounds of 50 ms (about 15 s) for the view model to reach a terminal
        // state; if it never does, the caller's assertions fail.
        for (int i = 0; i < 300 && !result.viewModel.isTerminalState(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle delivers UI updates posted just as the terminal state was set.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /** The clip's audio track as the decoder delivers it: 1 s of 16-bit mono 44.1 kHz PCM (a 440 Hz tone). */
    private static void feedAudio(Uri uri) {
        // The format says AAC, but the decoder below passes bytes through, so the track data is
        // already the PCM the exporter will see.
        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1);
        format.setLong("durationUs", 1_000_000L);
        // 44,100 samples of 2 bytes each make 88,200 bytes, one second of mono audio.
        byte[] pcm = new byte[88200];
        for (int i = 0; i < pcm.length / 2; i++) {
            // An amplitude of 8000 stays well inside the 16-bit range of plus or minus 32767, so
            // the cast never wraps.
            short v = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 44100.0));
            // Little-endian order: low byte first, then the high byte from v >> 8.
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri), format, pcm);
        // Input and output buffers are 4096 bytes, and the lambda copies each input buffer to the
        // output unchanged.
        ShadowMediaCodec.addDecoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
    }

    /**
     * Mode 1 is the sound extraction path: the intent carries "brt" 1 and the project object
     * itself, and the project's kind becomes 1.
     */
    @Test
    public void convertQualityChoiceOpensTheResultForSoundExtraction() throws Exception {
        TrimActivity activity = openEditor(1);
        Intent next = export(activity, activity.getString(R.string.audio_fast_quality));
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("brt", -9));
        // assertSame holds because the started intent has not been parcelled yet, so the extra is
        // still the editor's object.
        assertSame(activity.project, next.getParcelableExtra("bvi"));
        assertEquals(1, activity.project.kind);
    }

    /**
     * Mode 0 leaves "brt" out and sets kind 2, while mode 3 sends "brt" 2, so the result screen
     * can tell an edit from a reverse.
     */
    @Test
    public void videoQualityChoiceOpensTheResultForAnEditOrAReverse() throws Exception {
        TrimActivity editor = openEditor(0);
        Intent edit = export(editor, editor.getString(R.string.video_high_quality));
        assertEquals(ResultActivity.class.getName(), edit.getComponent().getClassName());
        assertFalse(edit.hasExtra("brt"));
        assertSame(editor.project, edit.getParcelableExtra("bvi"));
        assertEquals(2, editor.project.kind);
        // The label must end in a size such as "[12.3MB]" with one decimal, and not "[0.0MB]",
        // which would mean the estimate was zero.
        assertTrue(lastOption, lastOption.matches(".+ \\[\\d+\\.\\dMB\\]") && !lastOption.contains("[0.0MB]"));
        TrimActivity reverse = openEditor(3);
        Intent reversed = export(reverse, reverse.getString(R.string.video_high_quality));
        assertEquals(2, reversed.getIntExtra("brt", -9));
    }

    /** Runs a sound extraction chosen with the given quality option; the MediaStore row's bytes go to mp3. */
    private static ResultActivity extractSound(TrimActivity activity, String option, ByteArrayOutputStream mp3) throws Exception {
        Intent next = export(activity, option);
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        resolver.registerOutputStream(Uri.parse("content://media/external/audio/media/1"), mp3);
        resolver.registerOutputStream(Uri.parse("content://media/external/audio/media/2"), mp3);
        return runResult(next);
    }

    /**
     * A full sound extraction: the tone is fed, encoded, saved as a Music MediaStore row, and then
     * shared or played from the result screen.
     */
    @Test
    public void soundExtractionSavesAnMp3AndSharesIt() throws Exception {
        TrimActivity activity = openEditor(1);
        feedAudio(activity.project.uris.get(0));
        ByteArrayOutputStream mp3 = new ByteArrayOutputStream();
        ResultActivity result = extractSound(activity, activity.getString(R.string.audio_slow_quality), mp3);

        // The test expects state 2 together with RESULT_OK, a saved uri and a visible share area.
        assertEquals(Integer.valueOf(2), result.viewModel.stateData.getValue());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(result).getResultCode());
        Uri saved = result.viewModel.uri;
        assertEquals("content://media/external/audio/media/1", String.valueOf(saved));
        ContentValues row = shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().get(0).getContentValues();
        // The name must be some text, an underscore, digits and ".mp3", for example
        // "clip_1234.mp3".
        assertTrue(row.getAsString("_display_name"), row.getAsString("_display_name").matches(".+_\\d+\\.mp3"));
        assertEquals("audio/mp3", row.getAsString("mime_type"));
        assertTrue(row.getAsString("relative_path").startsWith("Music/"));
        byte[] bytes = mp3.toByteArray();
        // Over 1000 bytes rules out an empty or header-only file for one second of audio.
        assertTrue("mp3 of " + bytes.length + " bytes", bytes.length > 1000);
        // An MP3 stream starts either with a frame sync (eleven set bits: 0xFF, then the top three
        // bits of the next byte) or with an "ID3" tag.
        boolean frameSync = (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xE0) == 0xE0;
        boolean id3 = bytes[0] == 'I' && bytes[1] == 'D' && bytes[2] == '3';
        assertTrue(frameSync || id3);
        assertEquals(View.VISIBLE, result.shareContainer.getVisibility());
        assertEquals(View.GONE, result.errorText.getVisibility());

        // Icon 1 is the plain share; icon 0 plays the result.
        assertTrue(((View) result.shareIcons.get(1)).performClick());
        Intent share = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(saved, share.getData());
        assertEquals(saved, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("audio/mp3", share.getType());
        // No package is set, so any app that accepts audio/mp3 may handle the share.
        assertNull(share.getPackage());
        // Without the read grant, the receiving app could not open the content uri.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(((View) result.shareIcons.get(3)).performClick());
        // Icon 3 targets one fixed app by package name.
        assertEquals("org.telegram.messenger", shadowOf(result).getNextStartedActivity().getPackage());
        assertTrue(((View) result.shareIcons.get(0)).performClick());
        Intent play = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(saved, play.getData());
    }

    /**
     * The two options must produce different bytes, which shows they reach the encoder with
     * different settings.
     */
    @Test
    public void slowAndFastSoundQualitiesEncodeDifferently() throws Exception {
        TrimActivity activity = openEditor(1);
        feedAudio(activity.project.uris.get(0));
        ByteArrayOutputStream slow = new ByteArrayOutputStream();
        assertEquals(Integer.valueOf(2), extractSound(activity, activity.getString(R.string.audio_slow_quality), slow).viewModel.stateData.getValue());
        ByteArrayOutputStream fast = new ByteArrayOutputStream();
        assertEquals(Integer.valueOf(2), extractSound(activity, activity.getString(R.string.audio_fast_quality), fast).viewModel.stateData.getValue());
        // Both sizes are checked first, so two empty outputs cannot pass the inequality below.
        assertTrue(slow.size() > 1000 && fast.size() > 1000);
        assertFalse(java.util.Arrays.equals(slow.toByteArray(), fast.toByteArray()));
    }

    @Test
    public void soundExtractionWithoutAnAudioTrackShowsTheCodecError() throws Exception {
        // No track is fed to the extractor, so the exporter finds no audio to decode.
        TrimActivity activity = openEditor(1);
        Intent next = export(activity, activity.getString(R.string.audio_slow_quality));
        ResultActivity result = runResult(next);
        // With no track, the view model ends in state -3, no uri is saved, and the codec error
        // text replaces the share area.
        assertEquals(Integer.valueOf(-3), result.viewModel.stateData.getValue());
        assertNull(result.viewModel.uri);
        assertEquals(View.VISIBLE, result.errorText.getVisibility());
        assertEquals(result.getString(R.string.error_codec_not_supported), result.errorText.getText().toString());
        assertEquals(View.GONE, result.shareContainer.getVisibility());
    }

    @Test
    public void stoppingAnExportAsksFirstAndCancelsIt() throws Exception {
        TrimActivity activity = openEditor(1);
        feedAudio(activity.project.uris.get(0));
        Intent next = export(activity, activity.getString(R.string.audio_slow_quality));
        // This intent is not parcelled and no wait follows, so the export is still running when
        // back is clicked.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result.findViewById(R.id.ivBack).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(findByTextStart(prompt.getWindow().getDecorView(), result.getString(R.string.exit_ignoring_processing)));
        // Stop is the prompt's button that cancels; the prompt itself is the one checked above.
        assertTrue(findByTextStart(prompt.getWindow().getDecorView(), result.getString(R.string.stop)).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // Waits until the cancelled export job has completed.
        for (int i = 0; i < 200 && result.viewModel.jobList.getChildren().iterator().hasNext(); i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling leaves state -2 and the "cancelling" status text, shows no error, saves no
        // uri and inserts no MediaStore row.
        assertEquals(Integer.valueOf(-2), result.viewModel.stateData.getValue());
        assertEquals(result.getString(R.string.cancelling), result.statusText.getText().toString());
        assertEquals(View.GONE, result.errorText.getVisibility());
        assertNull(result.viewModel.uri);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().isEmpty());
    }

    /** Exports the editor's clip in high quality and opens the result screen, which hands the export to the service. */
    private static ResultActivity openVideoResult() throws Exception {
        TrimActivity editor = openEditor(0);
        Intent next = export(editor, editor.getString(R.string.video_high_quality));
        // The result screen hands a video export to the service instead of running it in the view
        // model.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void anEditExportRunsInTheConversionServiceAndStopsIt() throws Exception {
        ResultActivity result = openVideoResult();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent started = app.getNextStartedService();
        assertEquals(VideoConversionService.class.getName(), started.getComponent().getClassName());
        // The service intent carries "AB" 0 for this edit export.
        assertEquals(0, started.getIntExtra("AB", -9));
        // Robolectric does not run started services by itself, so the test builds the service from
        // the started intent: flags 0, start id 1.
        ServiceController<VideoConversionService> service = Robolectric.buildService(VideoConversionService.class, started).create().startCommand(0, 1);
        try {
            // A foreground notification shows the service put itself in the foreground while it
            // converts.
            assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
            // The service's "AF" reaches the screen.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(result.getString(R.string.processing), result.statusText.getText().toString());
            assertTrue(result.findViewById(R.id.ivBack).performClick());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(findByTextStart(ShadowDialog.getLatestDialog().getWindow().getDecorView(), result.getString(R.string.stop)).performClick());
            shadowOf(Looper.getMainLooper()).idle();
            // Stopping from the prompt must stop the service, not only update the screen.
            assertEquals(VideoConversionService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        } finally {
            // Destroying in finally ends the service even when an assertion fails, so it cannot
            // outlive the test.
            service.destroy();
        }
    }

    @Test
    public void aServiceExportEndingWithoutAResultShowsTheError() throws Exception {
        ResultActivity result = openVideoResult();
        // What the service sends when its job fails unexpectedly: the code 11, then "no result".
        result.sendBroadcast(new Intent("VE_VCS").setPackage(result.getPackageName()).putExtra("AD", 11));
        // "AE" true arrives after code 11 with no result, and the screen must then show the error
        // for that code.
        result.sendBroadcast(new Intent("VE_VCS").setPackage(result.getPackageName()).putExtra("AE", true));
        shadowOf(Looper.getMainLooper()).idle();
        // The test expects state -3 with error_num_104 as the text for code 11, and the share area
        // hidden.
        assertEquals(Integer.valueOf(-3), result.viewModel.stateData.getValue());
        assertEquals(result.getString(R.string.error_num_104), result.errorText.getText().toString());
        assertEquals(View.VISIBLE, result.errorText.getVisibility());
        assertEquals(View.GONE, result.shareContainer.getVisibility());
    }
}
