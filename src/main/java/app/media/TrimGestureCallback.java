/*
 * Declares seek, drag-finish and tap callbacks, each receiving the VideoEditorActivity host.
 */
package app.media;

public interface TrimGestureCallback {
    boolean onSeekRequested(VideoEditorActivity host, int durationMs, int positionMs, boolean fromUser);

    void onDragFinished(VideoEditorActivity host);

    boolean onTap(VideoEditorActivity host);
}
