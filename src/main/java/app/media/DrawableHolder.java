/*
 * An interface with one method, get, that returns an untyped Object.
 */
package app.media;

public interface DrawableHolder {
    Object get();
}
