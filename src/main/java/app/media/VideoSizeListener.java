/*
 * Callback for the first rendered frame and for video size changes.
 */
package app.media;

public interface VideoSizeListener {
    void onRenderedFirstFrame();

    void onVideoSizeChanged(int width, int height);
}
