/*
 * Declares no methods, so implementing it adds only the type.
 */
package app.media;

public interface SuspendStep {
}
