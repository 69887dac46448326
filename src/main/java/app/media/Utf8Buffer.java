/*
 * Segments form a circular doubly linked ring: head is the read end and head.prev the write end.
 * Writes append through writableSegment and add to size. Reads consume from head's pos and pop a
 * segment once its pos reaches its limit. size must stay equal to the sum of limit minus pos over
 * all segments, which every read and write keeps in step.
 */
package app.media;

import java.io.EOFException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Bytes in a ring of segments: written at the tail, read from head. size counts the bytes held.
 */
public final class Utf8Buffer {
    public ByteSegment head;
    public long size;

    /** The tail segment, or a new one after it when the tail has less than minimumCapacity free. */
    public final ByteSegment writableSegment(int minimumCapacity) {
        // The first segment links to itself in both directions, so it is both head and tail.
        if (head == null) {
            ByteSegment segment = new ByteSegment();
            segment.next = segment;
            segment.prev = segment;
            head = segment;
            return segment;
        }
        ByteSegment tail = head.prev;
        // A tail too full for minimumCapacity gets a new segment spliced in after it, just before
        // head. With a minimum of 1, this happens only when the tail is completely full.
        if (tail.limit + minimumCapacity > ByteSegment.SIZE) {
            ByteSegment segment = new ByteSegment();
            segment.prev = tail;
            segment.next = tail.next;
            tail.next.prev = segment;
            tail.next = segment;
            tail = segment;
        }
        return tail;
    }

    public final Utf8Buffer write(byte[] source) {
        int offset = 0;
        while (offset < source.length) {
            ByteSegment tail = writableSegment(1);
            // Copies as much as fits: 10 bytes left with 4 free in the tail puts 4 here and the
            // other 6 in a new segment.
            int count = Math.min(source.length - offset, ByteSegment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, count);
            tail.limit += count;
            offset += count;
        }
        // size grows once, by the full length, after all the copies are done.
        size += source.length;
        return this;
    }

    public final Utf8Buffer writeByte(int b) {
        ByteSegment tail = writableSegment(1);
        tail.data[tail.limit++] = (byte) b;
        size++;
        return this;
    }

    public final Utf8Buffer writeUtf8(String string, int beginIndex, int endIndex) {
        // The indices are char positions, but size grows by the encoded byte count, so "é" adds 2.
        return write(string.substring(beginIndex, endIndex).getBytes(StandardCharsets.UTF_8));
    }

    public final Utf8Buffer writeUtf8CodePoint(int codePoint) {
        // Character.toChars gives a surrogate pair above U+FFFF, so a code point like U+1F600
        // writes 4 bytes.
        return write(new String(Character.toChars(codePoint)).getBytes(StandardCharsets.UTF_8));
    }

    public final boolean exhausted() {
        return size == 0L;
    }

    public final byte readByte() {
        ByteSegment segment = head;
        // Requires at least one byte to be held; head must not be null.
        byte b = segment.data[segment.pos++];
        size--;
        if (segment.pos == segment.limit) {
            // The emptied segment leaves the ring, and head becomes whatever pop returns.
            head = segment.pop();
        }
        return b;
    }

    public final String readString(long byteCount, Charset charset) {
        // Requires byteCount bytes to be held and to fit in an int.
        byte[] bytes = new byte[(int) byteCount];
        int offset = 0;
        while (offset < bytes.length) {
            ByteSegment segment = head;
            int count = Math.min(bytes.length - offset, segment.limit - segment.pos);
            System.arraycopy(segment.data, segment.pos, bytes, offset, count);
            segment.pos += count;
            offset += count;
            if (segment.pos == segment.limit) {
                head = segment.pop();
            }
        }
        // size drops once, after the whole copy.
        size -= byteCount;
        return new String(bytes, charset);
    }

    public final void skip(long byteCount) throws EOFException {
        while (byteCount > 0L) {
            ByteSegment segment = head;
            if (segment == null) {
                // Running out of segments throws, and size has already been reduced by the bytes
                // skipped so far.
                throw new EOFException();
            }
            int count = (int) Math.min(byteCount, segment.limit - segment.pos);
            segment.pos += count;
            size -= count;
            byteCount -= count;
            if (segment.pos == segment.limit) {
                head = segment.pop();
            }
        }
    }
}
