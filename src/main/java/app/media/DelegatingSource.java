/*
 * Loadable that always reports itself as not loaded and hands back the Track it was built with as
 * its loader.
 */
package app.media;

public final class DelegatingSource implements Loadable {
    public final Track delegate;

    @Override
    public final boolean isLoaded() {
        return false;
    }

    public DelegatingSource(Track delegate) {
        this.delegate = delegate;
    }

    @Override // app.media.Loadable
    public final Track getLoader() {
        return this.delegate;
    }
}
