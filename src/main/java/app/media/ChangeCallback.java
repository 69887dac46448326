/*
 * Callback with a single no-argument method, onChanged, returning nothing.
 */
package app.media;

public interface ChangeCallback {
    void onChanged();
}
