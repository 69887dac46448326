/*
 * Stateless type with a single shared instance, usable as a marker value.
 */
package app.media;

public final class SingletonMarker {
    public static final SingletonMarker INSTANCE = new SingletonMarker();
}
