/*
 * A callback with a single reset notification.
 */
package app.media;

public interface Listener {

    void onReset();
}
