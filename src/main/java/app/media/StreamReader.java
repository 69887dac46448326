/*
 * Reads an upstream DataReader through a growable peek buffer, so callers can look ahead and then
 * consume the same bytes. Peeking fills peekBuffer and moves only peekBufferLength. readBytes uses
 * buffered bytes first, then reads upstream, and resets the peek to the new read position.
 */
package app.media;

import androidx.media3.common.DataReader;

import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;

/**
 * Reads an upstream source with a peek buffer in front of it. peekPosition is the read position,
 * getPosition() the peek position, and peekBufferLength how far the peek position is ahead of it.
 * readBytes reads; readFully, read and advancePeekPosition only peek.
 */
public final class StreamReader {
    public final DataReader upstream;
    public final long length;
    public long peekPosition;
    public byte[] peekBuffer = new byte[65536];
    public int peekBufferLength;
    /**
     * Counts the bytes held in peekBuffer from index 0, starting at the read position; a peek
     * leaves it at least peekBufferLength.
     */
    public int peekBufferFill;

    public StreamReader(DataReader upstream, long position, long length) {
        this.upstream = upstream;
        this.peekPosition = position;
        this.length = length;
    }

    public final long getPosition() {
        return this.peekPosition + this.peekBufferLength;
    }

    public final boolean readBytes(byte[] target, int offset, int length, boolean allowEndOfInput) {
        int bytesRead = 0;
        if (this.peekBufferFill != 0) {
            bytesRead = Math.min(this.peekBufferFill, length);
            System.arraycopy(this.peekBuffer, 0, target, offset, bytesRead);
            this.peekBufferFill -= bytesRead;
            // Consuming pulls the peek back to the read position, and the shift keeps unread bytes
            // at index 0: with fill 10 and length 4, four bytes go out and six move to the front.
            this.peekBufferLength = 0;
            System.arraycopy(this.peekBuffer, bytesRead, this.peekBuffer, 0, this.peekBufferFill);
        }
        // Any shortfall is read from upstream straight into target.
        while (bytesRead < length && bytesRead != -1) {
            bytesRead = readFromUpstream(target, offset, length, bytesRead, allowEndOfInput);
        }
        if (bytesRead != -1) {
            this.peekPosition += bytesRead;
        }
        return bytesRead != -1;
    }

    /**
     * advancePeekPosition has just moved peekBufferLength past the wanted bytes, so they end
     * exactly there.
     */
    public final boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(this.peekBuffer, this.peekBufferLength - length, target, offset, length);
        return true;
    }

    /**
     * Returns up to length bytes: buffered ones past the peek position if there are any, otherwise
     * whatever one upstream read puts into the buffer.
     */
    public final int read(byte[] target, int offset, int length) {
        ensureSpaceForPeek(length);
        int remaining = this.peekBufferFill - this.peekBufferLength;
        int bytesPeeked;
        if (remaining == 0) {
            bytesPeeked = readFromUpstream(this.peekBuffer, this.peekBufferLength, length, 0, true);
            if (bytesPeeked == -1) {
                return -1;
            }
            this.peekBufferFill += bytesPeeked;
        } else {
            bytesPeeked = Math.min(length, remaining);
        }
        System.arraycopy(this.peekBuffer, this.peekBufferLength, target, offset, bytesPeeked);
        this.peekBufferLength += bytesPeeked;
        return bytesPeeked;
    }

    /**
     * Tops up the buffer until length bytes lie past the peek position; returns false only when
     * the end comes before any byte was added.
     */
    public final boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        ensureSpaceForPeek(length);
        int bytesPeeked = this.peekBufferFill - this.peekBufferLength;
        while (bytesPeeked < length) {
            bytesPeeked = readFromUpstream(this.peekBuffer, this.peekBufferLength, length, bytesPeeked, allowEndOfInput);
            if (bytesPeeked == -1) {
                return false;
            }
            this.peekBufferFill = this.peekBufferLength + bytesPeeked;
        }
        this.peekBufferLength += length;
        return true;
    }

    public final void ensureSpaceForPeek(int length) {
        int required = this.peekBufferLength + length;
        if (required > this.peekBuffer.length) {
            // Grows to at least 64 KiB past required, or doubles if that stays within required
            // plus 512 KiB: capacity 65536 and required 70000 give max(135536, 131072) = 135536.
            int grown = Math.max(required + 65536, Math.min(this.peekBuffer.length * 2, required + 524288));
            this.peekBuffer = Arrays.copyOf(this.peekBuffer, grown);
        }
    }

    /**
     * Returns the bytes read so far, or -1 at the end of input when nothing was read and the end
     * is allowed.
     */
    public final int readFromUpstream(byte[] target, int offset, int length, int bytesAlreadyRead, boolean allowEndOfInput) {
        int bytesRead;
        try {
            bytesRead = this.upstream.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (bytesRead == -1) {
            if (bytesAlreadyRead == 0 && allowEndOfInput) {
                return -1;
            }
            throw new UncheckedIOException(new EOFException());
        }
        return bytesAlreadyRead + bytesRead;
    }
}
