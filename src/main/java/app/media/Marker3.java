/*
 * Interface that declares no members and adds no methods to implementers.
 */
package app.media;

public interface Marker3 {}
