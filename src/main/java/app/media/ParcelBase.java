package app.media;

import V.no;

/**
 * A parcel read and written in numbered blocks. The three maps cache the read methods, class
 * names and write methods found by reflection.
 */
public abstract class ParcelBase {
    public final no readCons;
    public final no nameCons;
    public final no writeReg;

    public ParcelBase(no readCons, no nameCons, no writeReg) {
        this.readCons = readCons;
        this.nameCons = nameCons;
        this.writeReg = writeReg;
    }

    public abstract void beginBlock(int fieldId);

    public abstract boolean skipUntil(int fieldId);

    public abstract ParcelBase slice();
}
