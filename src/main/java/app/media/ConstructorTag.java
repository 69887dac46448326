/*
 * Declares no methods, so implementing it only tags a type.
 */
package app.media;

public interface ConstructorTag {
}
