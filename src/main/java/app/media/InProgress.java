/*
 * Marks an outcome that is still running, shown as IN_PROGRESS.
 */
package app.media;

public final class InProgress extends DbHelper {
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
