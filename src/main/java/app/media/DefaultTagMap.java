/*
 * A concrete TagMap subclass that adds no members of its own.
 */
package app.media;

public final class DefaultTagMap extends TagMap {
}
