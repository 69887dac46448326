package app.media;

/**
 * An open project; dirty starts set (nothing sets it for clip edits, yet the exit dialog and the
 * autosave need it) and is cleared after a slow save. Saves of any project hold lock.
 */
public class ProjectState extends androidx.lifecycle.ViewModel {
    public static final UrlHelper lock = new UrlHelper(0);

    public boolean dirty = true;
}
