/*
 * Empty marker that the sticker picker adds to its list as filler.
 */
package app.media;

public final class PlaceholderItem {
}
