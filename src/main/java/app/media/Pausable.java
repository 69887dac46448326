/*
 * Implementers can be paused and reset through these two calls.
 */
package app.media;

public interface Pausable {

    void pause();

    void reset();
}
