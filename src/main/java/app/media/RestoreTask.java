/*
 * Declares a single run method with no arguments or result.
 */
package app.media;

public interface RestoreTask {
    void run();
}
