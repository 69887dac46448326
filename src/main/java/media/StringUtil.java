package media;

import android.view.View;

import app.media.EditorActivity;

public final class StringUtil {

    /** The editor screen without the video controls (see V.StringUtil). */
    public static View createRootView(EditorActivity activity) {
        return V.StringUtil.createContentView(activity);
    }
}
