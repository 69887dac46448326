/*
 * An empty marker interface that declares no methods.
 */
package app.media;

public interface DynamicModule {
}
