package app.media;

/**
 * An open project; dirty is cleared after a slow save. Saves of any project hold lock.
 */
public class ProjectState extends androidx.lifecycle.ViewModel {
    public static final UrlHelper lock = new UrlHelper(0);

    public boolean dirty;
}
