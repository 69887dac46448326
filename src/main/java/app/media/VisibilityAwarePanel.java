package app.media;

/**
 * An editor panel told when it becomes the current one and when it stops being it.
 */
public interface VisibilityAwarePanel {

    void onShown();

    void onHidden();
}
