/*
 * An empty interface that declares no methods.
 */
package app.media;

public interface SourceKey {
}
