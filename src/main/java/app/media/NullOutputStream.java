/*
 * Output stream that discards everything written to it. kind only picks which helper checks the
 * slice bounds in write(byte[], int, int); for every kind, writes store nothing and toString gives
 * the same text.
 */
package app.media;

import V.kCS;
import java.io.OutputStream;
import java.util.Objects;

public final class NullOutputStream extends OutputStream {

    public final int kind;

    public NullOutputStream(int kind) {
        this.kind = kind;
    }
    @Override
    public final void write(int b) {
        switch(kind) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void write(byte[] bytes) {
        switch (kind) {
            case 0: {
                // A null array still throws NullPointerException even though its contents are
                // never used.
                Objects.requireNonNull(bytes);
                return;
            }
           default: {
               Objects.requireNonNull(bytes);
               return;
           }
        }
    }

    @Override
    public final void write(byte[] bytes, int off, int len) {
        switch (kind) {
            case 0: {
                Objects.requireNonNull(bytes);
                // Validates the slice from off to off + len against the array length before
                // dropping it, so bad ranges fail just as they would on a real stream.
                kCS.o(off, off + len, bytes.length);
                return;
            }
           default: {
               Objects.requireNonNull(bytes);
               StringUtil.checkRange(off, len + off, bytes.length);
               return;
           }
        }

    }

    /**
     * Both branches return the same text, so callers can't tell kinds apart by toString.
     */
    public final String toString() {
        switch (kind) {
            case 0:
                return "ByteStreams.nullOutputStream()";
        }
        return "ByteStreams.nullOutputStream()";
    }

}
