package app.media;

import java.util.ArrayList;

/**
 * The same static helpers as EditorUtils, reached under this name.
 */
public abstract class ExportHelper extends EditorUtils {

    public ExportHelper(int t) {
        super(t);
    }

    /** Shows again the container children that hideOtherChildren hid, and forgets them. */
    public static final void unbindListeners(VideoEditorActivity activity, ArrayList ids) {
        showViews(activity, ids);
    }
}
