/*
 * Reports a loaded state and returns a Track through getLoader.
 */
package app.media;

public interface Loadable {
    boolean isLoaded();

    Track getLoader();
}
