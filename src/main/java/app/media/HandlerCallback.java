/*
 * A marker interface that declares no methods.
 */
package app.media;

public interface HandlerCallback {
}
