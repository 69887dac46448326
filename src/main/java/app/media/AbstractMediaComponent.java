/*
 * Abstract class with no members; it is only a common supertype.
 */
package app.media;

public abstract class AbstractMediaComponent {
}
