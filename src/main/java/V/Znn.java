/*
 * A keyed option holding a default value g and a digest updater q. equals and hashCode use only
 * the key Z, so two options with the same key count as equal in sets and maps.
 */
package V;

import app.media.DigestUpdater;

public final class Znn {
    public final Object g;
    public final DigestUpdater q;
    public final String Z;
    public volatile byte[] D;

    public Znn(String key, Object defaultValue, DigestUpdater updater) {
        this.Z = key;
        this.g = defaultValue;
        this.q = updater;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof Znn && Z.equals(((Znn) o).Z);
    }

    @Override
    public final int hashCode() {
        return Z.hashCode();
    }
}
