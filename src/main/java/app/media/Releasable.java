/*
 * Declares a single method, release, with no arguments and no result.
 */
package app.media;

public interface Releasable {
    void release();
}
