package app.media;

import com.talribex.videoeditor.App;

/** The switch kept in prefs AB/AP (on by default), as App reads it at start. */
public final class AppFlags {

    public static final boolean isEnabled(App app) {
        return app.getSharedPreferences("AB", 0).getBoolean("AP", true);
    }
}
