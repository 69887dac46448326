/*
 * Marks a failed outcome holding its cause, shown as FAILURE followed by the cause's message in
 * parentheses.
 */
package app.media;

public final class Failure extends DbHelper {
    public final Throwable cause;

    public Failure(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return Strings.concat("FAILURE (", this.cause.getMessage(), ")");
    }
}
