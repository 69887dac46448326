/*
 * Wraps a media3 ParsableByteArray and copies its data g, read position q and limit Z into public
 * fields. Each read or seek calls sync afterwards, so those fields stay current for code that
 * reads them directly.
 */
package V;

import androidx.media3.common.util.ParsableByteArray;

import java.nio.charset.Charset;

public final class Zug {
    public final ParsableByteArray array;
    public byte[] g;
    public int q;
    public int Z;

    public Zug(byte[] data) {
        this.array = new ParsableByteArray(data);
        // Runs first so the fields are valid before any read.
        sync();
    }

    /**
     * Needed after every call that moves the position; without it q would report a stale offset.
     */
    private void sync() {
        this.g = array.getData();
        this.q = array.getPosition();
        this.Z = array.limit();
    }

    public final int e() {
        int value = array.readUnsignedByte();
        sync();
        return value;
    }

    /**
     * Reads no bytes and moves nothing, so no sync is needed.
     */
    public final int g() {
        return array.bytesLeft();
    }

    public final void gV(int bytes) {
        array.skipBytes(bytes);
        sync();
    }

    public final void gu(int position) {
        array.setPosition(position);
        sync();
    }

    public final String h(int length, Charset charset) {
        String value = array.readString(length, charset);
        sync();
        return value;
    }

    public final void a(byte[] buffer, int offset, int length) {
        array.readBytes(buffer, offset, length);
        sync();
    }
}
