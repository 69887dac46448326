package app.media;

import java.util.List;

/**
 * A failed load, with the failures of every path that was tried.
 */
public final class LoadError extends Exception {
    public final List causes;

    public LoadError(String message, List causes) {
        super(message);
        this.causes = causes;
    }
}
