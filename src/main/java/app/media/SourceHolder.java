/*
 * Holds one Loadable reference, fixed at construction.
 */
package app.media;

public final class SourceHolder {
    public final Loadable source;

    public SourceHolder(Loadable source) {
        this.source = source;
    }
}
