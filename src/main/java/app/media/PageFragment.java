package app.media;

/**
 * The fragment a ChildFragmentManager belongs to: lifecycle callbacks of its fragments are passed
 * on to the manager the parent itself is in.
 */
public interface PageFragment {
    boolean isAdded();

    ChildFragmentManager getParentFragmentManager();
}
