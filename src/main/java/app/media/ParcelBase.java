package app.media;

import V.no;

/**
 * A parcel read and written in numbered blocks. The three maps cache the read methods, class
 * names and write methods found by reflection.
 */
public abstract class ParcelBase {
    public final no readCache;
    public final no nameCache;
    public final no writeCache;

    public ParcelBase(no readCache, no nameCache, no writeCache) {
        this.readCache = readCache;
        this.nameCache = nameCache;
        this.writeCache = writeCache;
    }

    public abstract void beginBlock(int fieldId);

    public abstract boolean skipUntil(int fieldId);

    public abstract ParcelBase slice();
}
