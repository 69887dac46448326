package com.talribex.videoeditor;

import static com.talribex.videoeditor.Screens.clipFile;
import static com.talribex.videoeditor.Screens.editorIntent;
import static com.talribex.videoeditor.Screens.findByText;
import static com.talribex.videoeditor.Screens.restoreDefaultHandler;
import static com.talribex.videoeditor.Screens.stampFetch;
import static com.talribex.videoeditor.Screens.waitLoaded;
import static com.talribex.videoeditor.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import app.media.FrameSpec;
import app.media.PreviewDialog;
import app.media.ProjectActivity;

import com.talribex.videoeditor.activity.MainActivity;
import com.talribex.videoeditor.activity.MediaChooserActivity;
import com.talribex.videoeditor.activity.TrimActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/** Picture extraction, opening videos that live elsewhere (Drive/Photos, a remote pick in the chooser), stale notifications. */
@RunWith(RobolectricTestRunner.class)
public class FramesAndImportsTest {

    /** The app's video folder is cached for the process; each test has a new app data folder. */
    @Before
    public void forgetTheCachedVideoFolder() {
        app.media.VideoMediaHelper.INSTANCE.target = null;
    }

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

    /** Opens the editor in the given mode on the given clip, as the chooser result does. */
    private static TrimActivity openEditor(int mode, Uri uri) throws Exception {
        return Screens.openEditor(editorIntent(mode, uri, 1));
    }

    @Test
    public void pictureExtractionSavesTheFrameToTheGallery() throws Exception {
        Uri uri = Uri.fromFile(clipFile("frames.mp4"));
        Bitmap frame = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(), uri, 0, frame);
        // Here the probe of the tiny clip can finish before onCreate returns, before the FIEX screen has its
        // views, and then the screen is never set up (a device's probe is slower); the editor is opened again.
        TrimActivity opened = null;
        ProjectActivity fiex = null;
        for (int attempt = 0; attempt < 3 && (fiex == null || fiex.trimView.videoPath == null); attempt++) {
            opened = openEditor(2, uri);
            fiex = (ProjectActivity) opened.getSupportFragmentManager().findFragmentByTag("FIEX");
        }
        TrimActivity activity = opened;
        ProjectActivity screen = fiex;
        assertNotNull(activity.project);
        assertNotNull(screen);
        // The screen is drawn once (Robolectric draws nothing by itself): the frame strip loads its thumbnails and
        // keeps the retriever for the save button.
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        waitUntil(() -> {
            // Drawn until the strip has its clip, which may come after the editor's project.
            if (screen.trimView.getMediaMetadataRetriever() == null) root.draw(canvas);
            return screen.trimView.getMediaMetadataRetriever() != null;
        }, 200, 50);
        assertNotNull(screen.trimView.getMediaMetadataRetriever());
        assertTrue(screen.saveButton.performClick());
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PreviewDialog, 200, 50);
        assertTrue(screen.saveButton.isClickable());
        PreviewDialog preview = (PreviewDialog) ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The saved picture is a MediaStore image (on the internal volume here, which has no external one) with the frame as JPEG.
        Uri saved = (Uri) preview.uri;
        assertTrue(saved.toString(), saved.toString().matches("content://media/\\w+/images/media/\\d+"));
        android.content.ContentResolver resolver = activity.getContentResolver();
        try (android.database.Cursor row = resolver.query(saved, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("image/jpeg", row.getString(row.getColumnIndexOrThrow("mime_type")));
            assertEquals(0, row.getInt(row.getColumnIndexOrThrow("is_pending")));
            assertTrue(row.getString(row.getColumnIndexOrThrow("relative_path")).startsWith("Pictures/"));
        }
        Bitmap picture;
        try (InputStream in = resolver.openInputStream(saved)) {
            picture = BitmapFactory.decodeStream(in);
        }
        assertEquals(64, picture.getWidth());
        assertEquals(64, picture.getHeight());
        int pixel = picture.getPixel(32, 32);
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) < 50 && Color.blue(pixel) < 50);
    }

    @Test
    public void aDriveVideoIsMovedToTheGalleryAndOpened() throws Exception {
        // The probe reads the moved copy as /proc/<pid>/fd/<n>, so the process id is the JVM's, as on a device.
        org.robolectric.shadows.ShadowProcess.setPid((int) ProcessHandle.current().pid());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO);
        Uri drive = Uri.parse("content://com.google.android.apps.docs.storage/document/acc%3D1%3Bdoc%3Dencoded%3D7");
        byte[] clip = Files.readAllBytes(clipFile("drive.mp4").toPath());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(drive, () -> new java.io.ByteArrayInputStream(clip));
        TrimActivity activity = openShared(drive, R.string.move);
        waitLoaded(activity);
        assertFalse(activity.isFinishing());
        Uri moved = activity.project.uris.get(0);
        assertTrue(moved.toString(), moved.toString().matches("content://media/\\w+/video/media/\\d+"));
        assertEquals(64, activity.project.endValues.get(0).intValue());
        android.content.ContentResolver resolver = activity.getContentResolver();
        try (android.database.Cursor row = resolver.query(moved, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertTrue(row.getString(row.getColumnIndexOrThrow("_display_name")).startsWith("Moved_"));
            assertEquals("video/mp4", row.getString(row.getColumnIndexOrThrow("mime_type")));
            assertTrue(row.getString(row.getColumnIndexOrThrow("relative_path")).startsWith("Movies/"));
        }
        try (InputStream in = resolver.openInputStream(moved)) {
            assertTrue(java.util.Arrays.equals(clip, in.readAllBytes()));
        }
    }

    @Test
    public void belowAndroid10TheMovedVideoIsAnMp4FileInMoviesVideoKit() throws Exception {
        File clip = clipFile("drive.mp4");
        int sdk = android.os.Build.VERSION.SDK_INT;
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 28);
        try {
            Uri moved = app.media.VideoMediaHelper.moveVideoToGallery(RuntimeEnvironment.getApplication(), Uri.fromFile(clip));
            File file = new File(moved.getPath());
            assertEquals("VideoKit", file.getParentFile().getName());
            assertTrue(file.getName(), file.getName().matches("Moved_\\d+\\.mp4"));
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(file.toPath())));
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** Opens the editor on a shared video from Google Drive and answers the move dialog with the given option. */
    private static TrimActivity openShared(Uri drive, int option) {
        Intent share = new Intent(Intent.ACTION_SEND).setClass(RuntimeEnvironment.getApplication(), TrimActivity.class)
                .setType("video/mp4").putExtra(Intent.EXTRA_STREAM, drive);
        TrimActivity activity = Robolectric.buildActivity(TrimActivity.class, share).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.project);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(findByText(dialog.getWindow().getDecorView(), activity.getString(R.string.video_not_found_gallery_move)));
        assertTrue(findByText(dialog.getWindow().getDecorView(), activity.getString(option)).performClick());
        return activity;
    }

    @Test
    public void aDriveVideoNotMovedOrThatCannotBeReadClosesTheEditor() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO);
        Uri drive = Uri.parse("content://com.google.android.apps.photos.content/-1/1/content%3A%2F%2Fmedia%2F9/ORIGINAL/NONE/1");
        TrimActivity returned = openShared(drive, R.string.return_to);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(returned.isFinishing());
        assertNull(returned.project);

        // Nothing answers for this document, so the move fails.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(drive, () -> {
            throw new IllegalStateException("gone");
        });
        TrimActivity failed = openShared(drive, R.string.move);
        waitUntil(failed::isFinishing, 200, 50);
        assertTrue(failed.isFinishing());
        assertNull(failed.project);
        assertEquals(failed.getString(R.string.error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The media store as the chooser reads it: one video whose file path cannot be read (it lives with a cloud app). */
    public static final class RemoteVideoStore extends Screens.VideoStore {
        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case "_id": row[i] = 7L; break;
                    case "_data": row[i] = "/storage/emulated/0/Android/data/cloud/remote.mp4"; break;
                    case "media_type": row[i] = android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO; break;
                    default: row[i] = 1000L;
                }
            }
            cursor.addRow(row);
            return cursor;
        }
    }

    @Test
    public void aRemoteVideoPickedForTheEditorIsCopiedIntoTheApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_MEDIA_IMAGES);
        Robolectric.setupContentProvider(RemoteVideoStore.class, android.provider.MediaStore.AUTHORITY);
        Uri remote = android.content.ContentUris.withAppendedId(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 7);
        byte[] clip = Files.readAllBytes(clipFile("remote.mp4").toPath());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(remote, () -> new java.io.ByteArrayInputStream(clip));
        // The editor's "add clip" opens the chooser so (TrimActivity.showMediaPicker): both kinds, one item.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), MediaChooserActivity.class)
                .putExtra("AB", 2).putExtra("AC", 1).putExtra("AD", "P1").putExtra("AE", false).putExtra("AF", true);
        MediaChooserActivity chooser = Robolectric.buildActivity(MediaChooserActivity.class, pick).setup().get();
        waitUntil(() -> chooser.loadingView.getVisibility() != View.VISIBLE, 200, 50);
        androidx.recyclerview.widget.RecyclerView grid = chooser.findViewById(R.id.recyclerView);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertTrue(grid.findViewHolderForAdapterPosition(0).itemView.performClick());
        waitUntil(chooser::isFinishing, 200, 50);
        assertTrue(chooser.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        ArrayList<FrameSpec> picked = shadowOf(chooser).getResultIntent().getParcelableArrayListExtra("AB");
        assertEquals(1, picked.size());
        File copy = new File(new File(chooser.getFilesDir(), "VideoLite"), "P1");
        assertEquals(Uri.fromFile(copy), picked.get(0).uri);
        assertTrue(java.util.Arrays.equals(clip, Files.readAllBytes(copy.toPath())));
    }

    /** Posts a notification as an export left behind. */
    private static android.app.NotificationManager postStale(int id) {
        android.app.NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        manager.notify(id, new android.app.Notification.Builder(RuntimeEnvironment.getApplication(), "stale")
                .setSmallIcon(android.R.drawable.stat_sys_download_done).setContentTitle("done").build());
        return manager;
    }

    @Test
    public void theMainScreenClearsStaleNotificationsOnlyWhenItMayPostThem() throws Exception {
        // A fetch stamp of this minute keeps the update check off the network.
        stampFetch();
        // Without the notification permission nothing is touched.
        android.app.NotificationManager manager = postStale(2);
        org.robolectric.android.controller.ActivityController<MainActivity> denied = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, shadowOf(manager).size());
        denied.destroy();
        assertEquals(1, shadowOf(manager).size());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, shadowOf(manager).size());
        postStale(1);
        main.pause().stop().destroy();
        assertEquals(0, shadowOf(manager).size());
    }
}
