package app.media;

import java.io.Serializable;

/** A failed result handed along a chain of frames in place of a value. */
public final class WrappedThrowable implements Serializable {
    public final Throwable cause;

    public WrappedThrowable(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof WrappedThrowable && this.cause.equals(((WrappedThrowable) other).cause);
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.cause + ")";
    }
}
