/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package app.media;

public interface DragSource {
}
