/*
 * Holds one NavHost reference that cannot be reassigned after construction.
 */
package app.media;

public final class ProviderHolder {
    public final NavHost provider;

    public ProviderHolder(NavHost provider) {
        this.provider = provider;
    }
}
