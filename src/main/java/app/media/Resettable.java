/*
 * Declares one callback, onReset, with no arguments or result.
 */
package app.media;

public interface Resettable {
    void onReset();
}
