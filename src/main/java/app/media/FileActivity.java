package app.media;

/**
 * A slideshow panel that selects one clip when confirmed: selection is that clip's index.
 */
public abstract class FileActivity extends BaseFragment {
    public int selection;
}
