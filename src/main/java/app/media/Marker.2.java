/*
 * Declares an empty marker interface with no methods.
 */
package app.media;

public interface Marker {
}
