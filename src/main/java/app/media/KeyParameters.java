/*
 * An abstract class with no members, so it cannot be created directly.
 */
package app.media;

public abstract class KeyParameters {
}
