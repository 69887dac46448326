package app.media;

/**
 * The end of the video offered before leaving the editor with the result. When it counts as
 * watched, the time is recorded and the editor is left, as after the ad.
 */
public final class EditorPrompts {

    public static final void show(VideoEditorActivity activity, boolean watched) {
        if (!watched) {
            return;
        }
        IteratorUtil.refreshState(activity, false);
    }
}
