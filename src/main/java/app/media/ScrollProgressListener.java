package app.media;

/**
 * Told the timeline's progress after it scrolls, and whether the user's finger moved it.
 */
public interface ScrollProgressListener {
    void onProgressChanged(float progress, boolean fromUser);
}
