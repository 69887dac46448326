/*
 * Empty abstract base shared by entry types such as ResultEntry and BoundCallData.
 */
package app.media;

public abstract class BaseEntry {
}
