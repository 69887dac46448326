package com.talribex.videoeditor;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build's own parts: the JNI stand-in links, aapt's R serves the app and its libraries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.Host.class)
public class BuildTest {

    @Test
    public void nativeLibraryAndResourcesLoad() {
        System.loadLibrary("videolite");
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Video Editor", app.getString(R.string.app_name));
        assertEquals(R.attr.colorPrimary, androidx.appcompat.R.attr.colorPrimary);
    }
}
