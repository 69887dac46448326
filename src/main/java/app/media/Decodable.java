/*
 * Adds no members of its own; it only extends JobState.
 */
package app.media;

public interface Decodable extends JobState {}
