package app.media;

public final class ObjectWrapperUtil {

    /** The object inside a local wrapper; null for null. A remote wrapper cannot be unwrapped. */
    public static final Object unwrap(ObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        if (wrapper instanceof WrappedObject) {
            return ((WrappedObject) wrapper).value;
        }
        throw new IllegalArgumentException("Could not unwrap a remote object.");
    }
}
