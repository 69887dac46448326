/*
 * Callback that receives each frame as an untyped Object.
 */
package app.media;

public interface FrameListener {
    void onFrame(Object frame);

}
