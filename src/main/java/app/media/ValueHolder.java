package app.media;

/** A value shared between the loaders that ServiceFactory builds. */
public final class ValueHolder {
    public static volatile Object value;
}
