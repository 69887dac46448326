/*
 * Wraps a non-null object as a cache key whose equality and hash come from that object. The
 * digest, by contrast, is built from the bytes of its toString() in Key.CHARSET, so values that
 * are unequal but print the same text give the same digest.
 */
package app.media;

import java.security.MessageDigest;

public final class ObjectKey implements Key, SourceKey {
    public final Object value;

    public ObjectKey(Object object) {
        FileUtils2.requireNonNull(object, "Argument must not be null");
        this.value = object;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            return value.equals(((ObjectKey) o).value);
        }
        return false;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(value.toString().getBytes(Key.CHARSET));
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    public final String toString() {
        return "ObjectKey{object=" + value + '}';
    }
}
