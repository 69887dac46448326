/*
 * Declares an interface with no members, usable only as a type.
 */
package app.media;

public interface Tagged2 {}
