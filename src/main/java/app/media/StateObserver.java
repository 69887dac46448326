/*
 * Declares a single callback, observeState, which takes a BaseActivity.
 */
package app.media;

public interface StateObserver {

    void observeState(BaseActivity activity);
}
