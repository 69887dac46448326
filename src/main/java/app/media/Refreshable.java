/*
 * Callback contract with a single no-argument refresh method.
 */
package app.media;

public interface Refreshable {
    void refresh();
}
