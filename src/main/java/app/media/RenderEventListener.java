/*
 * Callbacks for render state changes, render errors and the first frame.
 */
package app.media;

public interface RenderEventListener {
    void onRenderStateChanged(int state, boolean value);

    void onRenderError(RenderError renderError);

    void onFirstFrame();
}
