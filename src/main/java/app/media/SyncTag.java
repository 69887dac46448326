/*
 * Declares no methods, so implementing it marks a type and adds no behavior.
 */
package app.media;

public interface SyncTag {}
