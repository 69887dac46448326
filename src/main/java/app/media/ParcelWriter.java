/*
 * Lays out and scans a Parcel as a run of blocks, each headed by a size int and an id int.
 * beginBlock writes a new header with a placeholder size and fills in the previous block's size
 * once that block's end is known. skipUntil walks headers from position to find a block by id.
 * slice opens a nested reader-writer from the current data position with an indented tag.
 * pendingMark, offsets, position and lastValue are the state these steps share.
 */
package app.media;

import android.os.Parcel;
import android.util.SparseIntArray;

import V.no;

// Writes and reads length-prefixed, id-tagged blocks in a Parcel.
public final class ParcelWriter extends ParcelBase {
    /**
     * This is the exclusive bound for skipUntil: scanning stops once position reaches it.
     */
    public final int endPosition;
    /**
     * The id from the last header skipUntil read, or -1 before any is read.
     */
    public int lastValue;
    public final Parcel parcel;
    /**
     * The id of the block whose size is still the 0 placeholder, or -1 when no block is open.
     */
    public int pendingMark;
    public int position;
    /**
     * Maps each block id to the offset of its size int so the size can be patched later. Reusing
     * an id overwrites the earlier offset.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    public final int startPosition;
    public final String tag;

    public ParcelWriter(Parcel source) {
        // Spans from the parcel's current data position to its data size, with an empty tag.
        this(source, source.dataPosition(), source.dataSize(), "", new no(0), new no(0), new no(0));
    }

    public ParcelWriter(Parcel source, int start, int size, String indent, no readCons, no nameCons, no writeReg) {
        super(readCons, nameCons, writeReg);
        this.pendingMark = -1;
        this.lastValue = -1;
        this.parcel = source;
        this.startPosition = start;
        this.endPosition = size;
        this.position = start;
        this.tag = indent;
    }

    @Override // app.media.ParcelBase
    public final void beginBlock(int v) {
        // Patch the size of the previous block before starting a new one
        if (this.pendingMark >= 0) {
            int offset = this.offsets.get(this.pendingMark);
            int pos = this.parcel.dataPosition();
            this.parcel.setDataPosition(offset);
            // The stored size runs from the size int itself to the current position, so it counts
            // both 4-byte header ints. A block with an 8-byte body gets size 16.
            this.parcel.writeInt(pos - offset);
            // Restoring the position makes new data follow the previous block instead of
            // overwriting it.
            this.parcel.setDataPosition(pos);
        }
        this.pendingMark = v;
        this.offsets.put(v, this.parcel.dataPosition());
        // The 0 is a placeholder that the next beginBlock call patches.
        this.parcel.writeInt(0);
        this.parcel.writeInt(v);
    }

    @Override // app.media.ParcelBase
    public final boolean skipUntil(int value) {
        while (this.position < this.endPosition) {
            // Checked before reading, so a repeated lookup for the header just read returns true
            // without moving.
            if (this.lastValue == value) {
                return true;
            }
            // Ids are compared as decimal text. With lastValue 7 and value 5, "7" sorts after "5"
            // and the search ends with false.
            if (String.valueOf(this.lastValue).compareTo(String.valueOf(value)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(this.position);
            int blockSize = this.parcel.readInt();
            this.lastValue = this.parcel.readInt();
            // Moves to the next header by the stored size, which counts from this header's start.
            this.position += blockSize;
        }
        // Checked again after the loop, because the last header read may match even though
        // position has reached endPosition.
        if (this.lastValue == value) {
            return true;
        }
        return false;
    }

    @Override // app.media.ParcelBase
    public final ParcelWriter slice() {
        // The child starts at the current data position. It ends at endPosition when no header has
        // been scanned yet, and at this scan position otherwise. Its tag gains two spaces.
        ParcelWriter writer = new ParcelWriter(this.parcel, this.parcel.dataPosition(), this.position == this.startPosition ? this.endPosition : this.position, StringUtil.concat(new StringBuilder(), this.tag, "  "), this.readCons, this.nameCons, this.writeReg);
        return writer;
    }
}
