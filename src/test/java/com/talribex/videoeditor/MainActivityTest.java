package com.talribex.videoeditor;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start through App and the main screen's jobs reaching their screens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        App app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void appStartsWithItsLocaleConfigAndCrashHandler() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(app.getLocaleConfig());
        assertEquals("app.media.CrashHandler", Thread.getDefaultUncaughtExceptionHandler().getClass().getName());
    }

    @Test
    public void editButtonOpensTheChooserForOneVideo() {
        MainActivity activity = start();
        assertTrue(activity.findViewById(R.id.button).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaChooserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("AB", -9));
        assertEquals(1, next.getIntExtra("AC", -9));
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
