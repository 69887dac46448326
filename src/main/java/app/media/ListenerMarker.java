/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package app.media;

public interface ListenerMarker {
}
