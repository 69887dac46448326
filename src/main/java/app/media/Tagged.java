/*
 * Marker interface with no methods; implementing it adds only the type.
 */
package app.media;

public interface Tagged { }
