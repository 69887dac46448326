/*
 * Declares no methods and serves only as a type that implementers share.
 */
package app.media;

public interface AnimationRunner {
}
