/*
 * Abstract subclass of Fu that declares nothing of its own.
 */
package app.media;

public abstract class ttC extends Fu {
}
