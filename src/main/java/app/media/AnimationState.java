/*
 * An empty interface that gives implementers a common type and nothing more.
 */
package app.media;

public interface AnimationState {
}
