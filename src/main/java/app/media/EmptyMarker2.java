/*
 * Declares an interface with no members, usable only as a type tag.
 */
package app.media;

public interface EmptyMarker2 {}
