/*
 * Robolectric tests of MediaChooserActivity, run against a fake media store registered under the
 * MediaStore authority. setUp creates two empty clip files and adds a store row for each, ids 1
 * and 2. open() starts the chooser with the given extras and waits in real time until loading ends
 * and the grid shows both rows. tap() clicks a grid item, and result() waits for the activity to
 * finish and returns its OK result intent. The tests cover one video picked alone, two picked in
 * order and finished with the done button, and one image sent through the crop screen.
 */
package com.talribex.videoeditor;

import static com.talribex.videoeditor.Screens.idleUntil;
import static com.talribex.videoeditor.Screens.restoreDefaultHandler;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.FrameSpec;

import com.talribex.videoeditor.activity.CropImageActivity;
import com.talribex.videoeditor.activity.MediaChooserActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The media chooser: it lists the media store's videos and returns the picked ones. */
@RunWith(RobolectricTestRunner.class)
public class MediaChooserTest {

    /** Each test makes a new App; without this the next one keeps this one's CrashHandler as the handler it hands on to. */
    @After
    public void restoreThePreviousDefaultHandler() {
        restoreDefaultHandler();
    }

    /** The media store: every query gets the rows of {@link #rows}, newest first, in the columns asked for. */
    public static final class FakeMediaStore extends Screens.VideoStore {
        /**
         * Each row holds an id at index 0 and a file path at index 1. The list is static and is
         * shared by every query and every test.
         */
        static final List<Object[]> rows = new ArrayList<>();
        /**
         * Static, so a test can switch every row between video and image before it opens the
         * chooser.
         */
        static int mediaType;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor has exactly the columns asked for. Any column not named in the switch
            // gets 1000.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case "_id": values[i] = row[0]; break;
                        case "_data": values[i] = row[1]; break;
                        case "media_type": values[i] = mediaType; break;
                        case "duration": values[i] = 5000L; break;
                        // This matches the Camera folder that setUp puts the clip files in.
                        case "bucket_display_name": values[i] = "Camera"; break;
                        default: values[i] = 1000L;
                    }
                }
                cursor.addRow(values);
            }
            return cursor;
        }
    }

    @Before
    public void setUp() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Cleared first, because the static list would otherwise keep rows from earlier tests in
        // the same run.
        FakeMediaStore.rows.clear();
        FakeMediaStore.mediaType = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        File dir = new File(app.getCacheDir(), "Camera");
        dir.mkdirs();
        for (long id = 1; id <= 2; id++) {
            File file = new File(dir, "clip" + id + ".mp4");
            file.createNewFile();
            FakeMediaStore.rows.add(new Object[]{id, file.getAbsolutePath()});
        }
        // Registered under MediaStore.AUTHORITY, so the chooser's media store queries reach the
        // fake store.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Starts the chooser with the extras the app sends: media type and selection limit. */
    private static MediaChooserActivity open(int type, int limit) {
        return open(new Intent(RuntimeEnvironment.getApplication(), MediaChooserActivity.class)
                .putExtra("AB", type).putExtra("AC", limit));
    }

    /** Starts the chooser with the given intent and waits until its grid shows the two items. */
    private static MediaChooserActivity open(Intent intent) {
        MediaChooserActivity activity = Robolectric.buildActivity(MediaChooserActivity.class, intent).setup().get();
        // The loader waits 500 ms before it shows the list; here that wait passes in real time.
        idleUntil(() -> activity.loadingView.getVisibility() != View.VISIBLE, 5000);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
        return activity;
    }

    private static void tap(MediaChooserActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertTrue(grid.findViewHolderForAdapterPosition(position).itemView.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The result intent, after waiting for the activity to finish. */
    private static Intent result(MediaChooserActivity activity) {
        // Picking can finish the activity after more looper work, so this waits up to 5 s for it.
        idleUntil(activity::isFinishing, 5000);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertNotNull(data);
        return data;
    }

    private static Uri video(long id) {
        return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
    }

    @Test
    public void singlePickReturnsTheTappedVideo() {
        MediaChooserActivity activity = open(0, 1);
        // Position 1 is expected to be id 2, the second row added in setUp.
        tap(activity, 1);
        ArrayList<FrameSpec> picked = result(activity).getParcelableArrayListExtra("AB");
        assertEquals(1, picked.size());
        assertEquals(video(2), picked.get(0).uri);
    }

    @Test
    public void multiPickReturnsTheItemsInTapOrderOnDone() {
        // Taps at positions 1 then 0 must come back as ids 2 then 1, which shows the result
        // follows tap order, not grid order.
        MediaChooserActivity activity = open(2, 2);
        tap(activity, 1);
        tap(activity, 0);
        assertTrue(activity.findViewById(R.id.fab).performClick());
        Intent data = result(activity);
        ArrayList<FrameSpec> picked = data.getParcelableArrayListExtra("AB");
        assertEquals(2, picked.size());
        assertEquals(video(2), picked.get(0).uri);
        assertEquals(video(1), picked.get(1).uri);
        // The name of the project folder the picked items are copied into when needed.
        assertEquals(activity.getTempFileName(), data.getStringExtra("AC"));
    }

    @Test
    public void singleImageGoesThroughTheCropScreenAndTheCroppedFileIsReturned() {
        FakeMediaStore.mediaType = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        MediaChooserActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), MediaChooserActivity.class)
                .putExtra("AB", 1).putExtra("AC", 1).putExtra("AE", true));
        tap(activity, 0);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), crop.getParcelableExtra("AA"));
        assertEquals(activity.getTempFileName(), crop.getStringExtra("AB"));
        assertTrue(crop.getBooleanExtra("AC", false));
        // A single image with AE set goes to the crop screen first, so the chooser must stay open
        // until the crop result comes back.
        assertFalse(activity.isFinishing());

        Uri cropped = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getFilesDir(), "temp_100"));
        // Hands back the crop result holding a file uri. The chooser must then finish and return
        // that uri in place of the media store's.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("AA", cropped));
        ArrayList<FrameSpec> picked = result(activity).getParcelableArrayListExtra("AB");
        assertEquals(1, picked.size());
        assertEquals(cropped, picked.get(0).uri);
    }
}
