/*
 * A SyncTag implementation that adds no members of its own.
 */
package app.media;

public final class DefaultSyncTag implements SyncTag {
}
