package app.media;

/** The one value that stands for "nothing": a list separator, or the argument of a no-value call. */
public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();

    @Override
    public String toString() {
        return "EmptyValue";
    }
}
