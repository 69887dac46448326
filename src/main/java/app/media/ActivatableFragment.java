package app.media;

/** A panel told when it becomes the current one and when another takes its place. */
public interface ActivatableFragment {

    void onActivated();

    void onDeactivated();
}
