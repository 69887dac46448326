/*
 * Empty class with no members of its own; only its type matters.
 */
package app.media;

public class EmptyMarker {
}
