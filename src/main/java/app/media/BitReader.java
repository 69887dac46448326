package app.media;

import androidx.media3.common.util.ParsableBitArray;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reads bit fields from data (through media3's ParsableBitArray), limited to limit bytes; also
 * reaches some MediaUtils helpers under this name.
 */
public final class BitReader {
    public final byte[] data;
    public final ParsableBitArray bits;

    public BitReader(int limit, byte[] data) {
        this.data = data;
        this.bits = new ParsableBitArray(data, limit);
    }

    public final int readBits(int count) {
        return this.bits.readBits(count);
    }

    public final boolean readBit() {
        return this.bits.readBit();
    }

    public final void skipBits(int count) {
        this.bits.skipBits(count);
    }

    public final void skipBit() {
        this.bits.skipBit();
    }

    /** Moves to the start of the next byte, unless already at one. */
    public final void align() {
        this.bits.byteAlign();
    }

    public final void setPosition(int position) {
        this.bits.setPosition(position);
    }

    public static final void setFadingEdges(RecyclerView list) {
        MediaUtils.setFadingEdges(list);
    }

    public static final void notifyListener(Object scope) {
        MediaUtils.notifyListener(scope);
    }

    public static final void cancel(Object job) {
        MediaUtils.cancel(job);
    }
}
