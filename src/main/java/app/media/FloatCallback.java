/*
 * Callback that receives a float at the start of a progress change, on each change, and at its
 * end.
 */
package app.media;

public interface FloatCallback {
    void onProgressStart(float f);

    void onProgressChange(float f);

    void onProgressEnd(float f);
}
