/*
 * Holds mutable scan state (positions, counts, a mode, depth and a done flag) next to a source
 * reader and a 256-entry int table, both fixed at construction.
 */
package app.media;

public final class LookupState {
    public int bitPos;
    public int index;
    public int count;
    public int tail;
    public int mode;
    public boolean done;
    public int depth;
    public final Object source;
    public final int[] table;

    /**
     * Type 1 gets a ParsableBytes source; every other value gets a BufferReader, and both get a
     * fresh zeroed table.
     */
    public LookupState(int type) {
        switch (type) {
            case 1: {
                this.source = new ParsableBytes();
                this.table = new int[256];
                break;
            }
            default: {
                this.source = new BufferReader();
                this.table = new int[256];
            }
        }
    }
}
