package app.media;

/** The empty value an interpreter reader starts from. */
public final class Empty {
    public static final Empty INSTANCE = new Empty();
}
