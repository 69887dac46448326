package com.talribex.videoeditor;

import static com.talribex.videoeditor.Screens.idleUntil;
import static com.talribex.videoeditor.Screens.redJpeg;
import static com.talribex.videoeditor.Screens.restoreDefaultHandler;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import com.talribex.videoeditor.activity.CropImageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The crop screen: the picture it is given is saved scaled, cropped, turned or mirrored, and its file is returned. */
@RunWith(RobolectricTestRunner.class)
public class CropImageTest {

    /** Each test makes a new App; without this the next one keeps this one's CrashHandler as the handler it hands on to. */
    @After
    public void restoreThePreviousDefaultHandler() {
        restoreDefaultHandler();
    }

    /**
     * Opens the crop screen on a 1500x1000 picture, on a screen wide enough that the picture is
     * shown at more than 1024 px, clicks the given buttons and done, and returns the file the
     * result points at.
     */
    private static File crop(Intent intent, int... buttons) throws Exception {
        RuntimeEnvironment.setQualifiers("w1200dp-h2000dp");
        intent.setClass(RuntimeEnvironment.getApplication(), CropImageActivity.class).putExtra("AA", redJpeg("source.jpg", 1500, 1000));
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        assertTrue(idleUntil(() -> activity.overlay != null, 5000));
        shadowOf(Looper.getMainLooper()).idle();
        for (int button : buttons) {
            assertTrue(activity.findViewById(button).performClick());
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.doneButton.performClick());
        assertTrue(idleUntil(activity::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri result = shadowOf(activity).getResultIntent().getParcelableExtra("AA");
        assertNotNull(result);
        return new File(result.getPath());
    }

    @Test
    public void rotatedCropIsSavedInTheProjectFolderAndReturned() throws Exception {
        // The extras the media chooser sends for a picked picture.
        File saved = crop(new Intent().putExtra("AB", "P1").putExtra("AD", false).putExtra("AC", true), R.id.button2);
        Context context = RuntimeEnvironment.getApplication();
        File folder = new File(app.media.VideoMediaHelper.INSTANCE.getVideoDir(context), "P1");
        assertEquals(folder, saved.getParentFile());
        assertTrue(saved.getName().startsWith("cp_"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), size);
        // Shown at 1200x800, the whole picture is kept at 1024x682 and turned a quarter.
        assertEquals(682, size.outWidth);
        assertEquals(1024, size.outHeight);
        // The "AC" extra asked for PNG, whose data starts with 89 "PNG".
        assertEquals("PNG", new String(Files.readAllBytes(saved.toPath()), 1, 3, "US-ASCII"));
    }

    @Test
    public void flippedCropWithoutFolderReplacesTheTempFileAsJpeg() throws Exception {
        File stale = new File(RuntimeEnvironment.getApplication().getFilesDir(), "temp_100");
        Files.write(stale.toPath(), new byte[]{1, 2, 3});
        File saved = crop(new Intent().putExtra("AD", false), R.id.button3);
        assertEquals(stale, saved);
        byte[] data = Files.readAllBytes(saved.toPath());
        // No "AC" extra: JPEG, whose data starts with FF D8.
        assertEquals((byte) 0xFF, data[0]);
        assertEquals((byte) 0xD8, data[1]);
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(1024, bitmap.getWidth());
        assertEquals(682, bitmap.getHeight());
    }

    @Test
    public void pictureGoneBeforeDoneEndsTheScreenWithoutAResult() throws Exception {
        Uri source = redJpeg("gone.jpg", 300, 200);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class).putExtra("AA", source).putExtra("AD", false);
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        assertTrue(idleUntil(() -> activity.overlay != null, 5000));
        assertTrue(new File(source.getPath()).delete());
        assertTrue(activity.doneButton.performClick());
        assertTrue(idleUntil(activity::isFinishing, 5000));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
