/*
 * Declares an empty interface with no members for other types to reference.
 */
package app.media;

public interface AdLoaderBase {}
