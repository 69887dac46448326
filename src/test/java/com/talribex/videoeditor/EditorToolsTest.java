/*
 * Exercises the editor's other tools: text overlays and font import, music import with fade and
 * the audio label, voice recording, and stickers. Each test opens a clip with Screens.openClip and
 * picks a tool with clickTool. It then works through the tool's fragment on top of historyStack,
 * the latest dialog or a bottom sheet, and answers system pickers through the shadow activity.
 * Results are read from activity.project, the app's files folder and SharedPreferences. Music
 * import and voice recording finish off the main thread, so those tests poll until project.clips
 * fills. Every test ends with assertNoCrash.
 */
package com.talribex.videoeditor;

import static com.talribex.videoeditor.Screens.assertNoCrash;
import static com.talribex.videoeditor.Screens.clickTool;
import static com.talribex.videoeditor.Screens.findByText;
import static com.talribex.videoeditor.Screens.holderAt;
import static com.talribex.videoeditor.Screens.idle;
import static com.talribex.videoeditor.Screens.openClip;
import static com.talribex.videoeditor.Screens.restoreDefaultHandler;
import static com.talribex.videoeditor.Screens.writeWav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talribex.videoeditor.activity.TrimActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EditorToolsTest {

    /** Each test makes a new App; without this the next one keeps this one's CrashHandler as the handler it hands on to. */
    @After
    public void restoreThePreviousDefaultHandler() {
        restoreDefaultHandler();
    }

    /** Types into the latest text dialog and confirms it. */
    private static void typeAndConfirm(String text) {
        // Throws ClassCastException if the latest dialog is some other kind, which fails the test
        // at this point.
        app.media.TextInputDialog dialog = (app.media.TextInputDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.editText.setText(text);
        assertTrue(dialog.confirmButton.performClick());
        // Runs the work the confirm posted before the caller checks the project.
        idle();
    }

    @Test
    public void textToolAddsATextOverlayAndEditingChangesIt() throws Exception {
        TrimActivity activity = openClip();
        clickTool(activity, R.string.text);
        typeAndConfirm("Hello");
        assertEquals(1, activity.project.overlays.size());
        app.media.ShadowStyle text = (app.media.ShadowStyle) activity.project.overlays.get(0);
        // The typed text is kept in the overlay's fontName field.
        assertEquals("Hello", text.fontName);
        // Reopens the text dialog for the selected overlay, pre-filled with its current text, as
        // the next assert checks.
        activity.editSelectedText();
        idle();
        assertEquals("Hello", ((app.media.TextInputDialog) ShadowDialog.getLatestDialog()).editText.getText().toString());
        typeAndConfirm("World");
        // Editing changes the same overlay object in place: the count stays 1 and the reference
        // taken earlier now reads "World".
        assertEquals(1, activity.project.overlays.size());
        assertEquals("World", text.fontName);
        // The timeline view of the selected item shows the new text in its first child.
        assertEquals("World", ((android.widget.TextView) activity.findTimelineView(activity.selectedId).getChildAt(0)).getText().toString());
        assertNoCrash(activity);
    }

    /** Adds a text and opens its font tab. */
    private static void openFonts(TrimActivity activity) {
        clickTool(activity, R.string.text);
        typeAndConfirm("Hello");
        app.media.ToolbarFragment toolbar = (app.media.ToolbarFragment) activity.historyStack.peekValue();
        // Tab 1 of the text panel is the font tab.
        assertTrue(((View) ((app.media.FilePicker) toolbar.currentPanel).tabViews.get(1)).performClick());
        idle();
    }

    /** The font list of the open text panel. */
    private static androidx.recyclerview.widget.RecyclerView fontList(TrimActivity activity) {
        app.media.ToolbarFragment toolbar = (app.media.ToolbarFragment) activity.historyStack.peekValue();
        return ((app.media.FilePicker) toolbar.currentPanel).rootLayout.findViewById(R.id.recyclerView);
    }

    /** Clicks the font list's import entry and answers the system picker with the given file. */
    private static void importFont(TrimActivity activity, Uri file) {
        // Row 0 of the font list is the import entry.
        assertTrue(holderAt(fontList(activity), 0).itemView.performClick());
        idle();
        // Takes the picker intent the import entry started; receiveResult then hands it the file
        // as if the user had chosen it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(file));
        idle();
    }

    @Test
    public void importedFontIsCopiedAndNamedAndAnOversizedOneIsRefused() throws Exception {
        TrimActivity activity = openClip();
        openFonts(activity);
        // From the name My_Font.ttf the stored label becomes "My Font": the underscore turns into
        // a space and the extension is dropped.
        File font = new File(activity.getCacheDir(), "My_Font.ttf");
        try (InputStream in = activity.getAssets().open("fonts/adell.ttf")) {
            Files.copy(in, font.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        importFont(activity, Uri.fromFile(font));
        // The first import is copied byte for byte to font/1; preferences file "AB" key "AI" then
        // holds 1, and "AF" maps "1" to the label.
        File copy = new File(activity.getFilesDir(), "font/1");
        assertTrue(copy.exists());
        assertEquals(font.length(), copy.length());
        assertEquals(1, activity.getSharedPreferences("AB", 0).getInt("AI", 0));
        assertEquals("My Font", activity.getSharedPreferences("AF", 0).getString("1", null));

        File big = new File(activity.getCacheDir(), "big.ttf");
        try (java.io.RandomAccessFile file = new java.io.RandomAccessFile(big, "rw")) {
            // 15 MiB plus one byte; setLength makes a file of that size without writing its
            // contents.
            file.setLength(15L * 1024 * 1024 + 1);
        }
        importFont(activity, Uri.fromFile(big));
        // The oversized file is refused: nothing is written as font/2 and the count stays at 1.
        assertTrue(!new File(activity.getFilesDir(), "font/2").exists());
        assertEquals(1, activity.getSharedPreferences("AB", 0).getInt("AI", 0));
        assertNoCrash(activity);
    }

    @Test
    public void importedFontIsNamedFromTheDocumentUriAndANumericNameGetsTheGenericLabel() throws Exception {
        TrimActivity activity = openClip();
        openFonts(activity);
        byte[] font;
        try (InputStream in = activity.getAssets().open("fonts/adell.ttf")) {
            font = in.readAllBytes();
        }
        // Its document id decodes to primary:Fonts/Cool-Font_Bold.ttf, so the label drops the
        // folder and extension and turns the hyphen and underscore into spaces.
        Uri named = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AFonts%2FCool-Font_Bold.ttf");
        // Document id msf:42 gives only a number to name the font by.
        Uri numbered = Uri.parse("content://com.android.providers.downloads.documents/document/msf%3A42");
        // Each Uri gets its own stream, since a ByteArrayInputStream is used up once read.
        shadowOf(activity.getContentResolver()).registerInputStream(named, new java.io.ByteArrayInputStream(font));
        shadowOf(activity.getContentResolver()).registerInputStream(numbered, new java.io.ByteArrayInputStream(font));
        importFont(activity, named);
        importFont(activity, numbered);
        assertEquals(font.length, new File(activity.getFilesDir(), "font/2").length());
        assertEquals(2, activity.getSharedPreferences("AB", 0).getInt("AI", 0));
        assertEquals("Cool Font Bold", activity.getSharedPreferences("AF", 0).getString("1", null));
        // The numbered font stores no label, so the list shows the custom_font string with its
        // index 2 in its last row, the newest font.
        assertEquals(null, activity.getSharedPreferences("AF", 0).getString("2", null));
        java.util.ArrayList<?> rows = ((app.media.PickerHost) fontList(activity).getAdapter()).items;
        assertEquals(activity.getString(R.string.custom_font, 2), ((app.media.FontItem) rows.get(rows.size() - 1)).name);
        assertNoCrash(activity);
    }

    @Test
    public void importedMusicJoinsTheProjectAndItsFadeAndMuteAreSet() throws Exception {
        TrimActivity activity = openClip();
        clickTool(activity, R.string.sound);
        app.media.TrimFragment2 sound = (app.media.TrimFragment2) activity.historyStack.peekValue();
        assertTrue(sound.selectLabel.performClick());
        idle();
        // The music sheet is found among the activity's fragments by type.
        app.media.ExtractAudioFragment sheet = (app.media.ExtractAudioFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.media.ExtractAudioFragment).findFirst().get();
        // button2 on the sheet opens the system audio picker.
        assertTrue(sheet.getView().findViewById(R.id.button2).performClick());
        idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("audio/*", picker.getType());
        File song = writeWav(new File(activity.getCacheDir(), "song.wav"));
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        // Polls at most 100 times, about 2 s of sleeps plus the idles, until the imported track
        // shows up.
        for (int i = 0; i < 100 && activity.project.clips.isEmpty(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertEquals(1, activity.project.clips.size());
        // The import is copied into outputDir under an MSC_ name, with the same bytes as the
        // picked file.
        File copy = new File(activity.project.clips.get(0).uri.getPath());
        assertEquals(activity.outputDir, copy.getParentFile());
        assertTrue(copy.getName().startsWith("MSC_"));
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(song.toPath()), Files.readAllBytes(copy.toPath())));

        assertTrue(sound.fadeInLabel.performClick());
        // Tapping the fade label alone sets flags to 1500.
        assertEquals(1500, activity.project.clips.get(0).flags);
        assertTrue(sound.fadeInButton.performClick());
        idle();
        app.media.RangeInputDialog fade = (app.media.RangeInputDialog) ShadowDialog.getLatestDialog();
        // A 1 s video allows fades of 50 to 100 ms.
        fade.textField.setText("150");
        // 150 ms is out of range, so the confirm button is disabled; 80 lies inside 50 to 100 and
        // is stored as flags.
        assertTrue(!fade.confirmButton.isEnabled());
        fade.textField.setText("80");
        assertTrue(fade.confirmButton.performClick());
        idle();
        assertEquals(80, activity.project.clips.get(0).flags);

        assertTrue(sound.audioLabel.performClick());
        // The audio label marks the panel's track, by its trackIndex, as true in project.decoded.
        assertEquals(true, activity.project.decoded.get(sound.trackIndex));
        assertNoCrash(activity);
    }

    @Test
    public void voiceRecordAsksForTheMicrophoneRecordsAacIntoTheProjectAndCanBeDiscarded() throws Exception {
        TrimActivity activity = openClip();
        clickTool(activity, R.string.sound);
        app.media.TrimFragment2 sound = (app.media.TrimFragment2) activity.historyStack.peekValue();
        // The sound panel's record button pushes the voice recorder fragment onto historyStack.
        assertTrue(sound.recordButton.performClick());
        idle();
        app.media.VoiceRecordFragment voice = (app.media.VoiceRecordFragment) activity.historyStack.peekValue();
        assertTrue(voice.recordButton.isClickable());
        assertTrue(voice.recordButton.performClick());
        idle();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Without the permission the click only asks for RECORD_AUDIO and creates no recorder.
        assertEquals(null, voice.recorder);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The same click, once granted, starts a recorder set to AAC, 48 kHz, one channel, writing
        // an AUD_ file in outputDir.
        assertTrue(voice.recordButton.performClick());
        idle();
        org.robolectric.shadows.ShadowMediaRecorder recorder = shadowOf(voice.recorder);
        assertEquals(android.media.MediaRecorder.AudioEncoder.AAC, recorder.getAudioEncoder());
        assertEquals(48000, recorder.getAudioSamplingRate());
        assertEquals(1, recorder.getAudioChannels());
        File recorded = new File(recorder.getOutputPath());
        assertEquals(activity.outputDir, recorded.getParentFile());
        assertTrue(recorded.getName().startsWith("AUD_"));

        // The platform recorder writes no file here; the stand-in copy and its duration come from the test.
        Files.write(recorded.toPath(), new byte[]{1, 2, 3});
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(
                org.robolectric.shadows.util.DataSource.toDataSource(activity, Uri.fromFile(recorded)),
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "700");
        // The third click stops recording; the clip's length is then taken from the 700 ms
        // registered above.
        assertTrue(voice.recordButton.performClick());
        for (int i = 0; i < 100 && activity.project.clips.isEmpty(); i++) {
            idle();
            Thread.sleep(20);
        }
        // Stopping drops the recorder reference and shows the confirm button.
        assertEquals(null, voice.recorder);
        assertEquals(Uri.fromFile(recorded), activity.project.clips.get(0).uri);
        assertEquals(700, activity.project.clips.get(0).lengthMs);
        assertEquals(View.VISIBLE, voice.confirmButton.getVisibility());

        // Discarding drops the recording from the project and deletes its file.
        assertTrue(voice.cancelButton.performClick());
        idle();
        assertTrue(activity.project.clips.isEmpty());
        assertTrue(!recorded.exists());
        assertNoCrash(activity);
    }

    @Test
    public void stickerToolAddsTheTappedEmojiAsAnOverlay() throws Exception {
        TrimActivity activity = openClip();
        // Robolectric's activities have no display (Activity.getDisplay throws), so the refresh
        // rate the animated pack icons look up once is given as already looked up.
        app.media.MiscUtils.cachedValue = 60;
        clickTool(activity, R.string.sticker);
        // The sticker sheet is found under the tag "AAA".
        app.media.StickerPickerFragment sheet = (app.media.StickerPickerFragment) activity.getSupportFragmentManager().findFragmentByTag("AAA");
        androidx.recyclerview.widget.RecyclerView list = sheet.recyclerView;
        int emoji = -1;
        // Finds the first menu row whose label is the emoji string; if none matches, emoji stays
        // -1 and holderAt fails.
        for (int i = 0; i < sheet.items.size() && emoji < 0; i++) {
            if (sheet.items.get(i) instanceof app.media.StickerMenuOption && findByText(holderAt(list, i).itemView, activity.getString(R.string.emoji)) != null) emoji = i;
        }
        assertTrue(holderAt(list, emoji).itemView.performClick());
        idle();
        // The list scrolls past its first group's separator.
        assertNotNull(holderAt(list, sheet.items.indexOf(kotlin.Unit.INSTANCE)));
        // The first ItemId entry is the first emoji of the pack.
        int first = sheet.items.indexOf(sheet.items.stream().filter(o -> o instanceof app.media.ItemId).findFirst().get());
        int id = ((app.media.ItemId) sheet.items.get(first)).id;
        assertTrue(holderAt(list, first).itemView.performClick());
        idle();
        assertEquals(1, activity.project.overlays.size());
        app.media.UriItem sticker = (app.media.UriItem) activity.project.overlays.get(0);
        // The new overlay keeps the tapped emoji's id, gets one timeline view and becomes the
        // selection.
        assertEquals(Integer.valueOf(id), sticker.value.value);
        assertEquals(1, activity.timelineViews.size());
        assertEquals(sticker.type, activity.selectedId);
        assertNoCrash(activity);
    }
}
