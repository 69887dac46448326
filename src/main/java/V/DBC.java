/*
 * Base state for a packet reader: subclasses parse header packets through Z into setup data y, and
 * size each packet through q.
 */
package V;

public abstract class DBC {
    public final int kind;
    public long t;
    public Zyx y = new Zyx();
    public boolean readingHeaders = true;
    public long currentGranule;

    public DBC(int kind) {
        this.kind = kind;
    }

    /**
     * A header reset discards the old setup data; both branches restart the granule count at zero.
     */
    public void D(boolean headerData) {
        if (headerData) {
            this.y = new Zyx();
            this.readingHeaders = true;
        } else {
            this.readingHeaders = false;
        }
        this.currentGranule = 0;
    }

    public abstract boolean Z(Zug packet, long position, Zyx setupData) throws Zuq;

    public abstract long q(Zug packet);
}
