/*
 * Growable byte buffer that collects one unit of a chosen type after a three-byte start code. A
 * start call (setState or setMode) activates it only when the given type matches its own, and
 * rewinds the write position to just after the start code. While active, write and append copy
 * bytes in and grow the array as needed. commit or cancelPending then drops trailing bytes,
 * deactivates the buffer and marks it complete; reset and deactivate clear both flags.
 */
package app.media;

public final class SampleBuffer {
    /**
     * true from a matching start call until commit, cancelPending, reset or deactivate.
     */
    public boolean active;
    public final int type;
    public byte[] buffer;
    /**
     * Next write offset. After a start it is 3, just past the start code.
     */
    public int position;
    public boolean complete;

    public SampleBuffer(int type, int targetSdk) {
        // The first three bytes hold the 00 00 01 start code.
        switch (targetSdk) {
            case 1:
                this.type = type;
                byte[] b = new byte[131];
                b[2] = 0x01;
                this.buffer = b;
                return;
            default:
                this.type = type;
                byte[] b2 = new byte[131];
                b2[2] = 0x01;
                this.buffer = b2;
        }
    }

    public void setState(int newType) {
        boolean z = this.active;
        // Starting while active fails the state check, so each unit must be finished or reset
        // before the next start.
        Preconditions.checkState(!z);
        // A type that does not match leaves the buffer inactive, so later writes are ignored.
        this.active = (newType == this.type);
        if (active) {
            // Rewinding to 3 discards the previous unit but keeps the start code.
            this.position = 0x03;
            this.complete = false;
        }
    }

    public void write(byte[] src, int start, int limit) {
        if (!this.active) {
            return;
        }
        int length = limit - start;
        int oldLength = this.buffer.length;
        int required = this.position;
        // Growth allocates twice the needed size. For example, a 131-byte array at position 100
        // receiving 50 bytes becomes 300 bytes.
        if (oldLength < required + length) {
            byte[] grown = java.util.Arrays.copyOf(this.buffer, (required + length) * 2);
            this.buffer = grown;
        }
        java.lang.System.arraycopy(src, start, this.buffer, this.position, length);
        this.position += length;
    }

    public boolean cancelPending(int trim) {
        if (!this.active) {
            return false;
        }
        // trim removes bytes from the end: position 40 with trim 3 leaves 37 bytes. complete then
        // marks the data as ready to read.
        this.position -= trim;
        this.active = false;
        this.complete = true;
        return true;
    }

    public void deactivate() {
        this.active = false;
        this.complete = false;
    }

    public void setMode(int newType) {
        boolean z = this.active;
        // Same as setState, but the check goes through Preconditions2.
        Preconditions2.checkState(!z);
        this.active = (newType == this.type);
        if (active) {
            this.position = 0x03;
            this.complete = false;
        }
    }

    public void append(byte[] src, int start, int limit) {
        if (!this.active) {
            return;
        }
        int length = limit - start;
        int oldLength = this.buffer.length;
        int required = this.position;
        if (oldLength < required + length) {
            byte[] grown = java.util.Arrays.copyOf(this.buffer, (required + length) * 2);
            this.buffer = grown;
        }
        java.lang.System.arraycopy(src, start, this.buffer, this.position, length);
        this.position += length;
    }

    public boolean commit(int trim) {
        if (!this.active) {
            return false;
        }
        // Same effect as cancelPending, including the trim from the end and returning false when
        // inactive.
        this.position -= trim;
        this.active = false;
        this.complete = true;
        return true;
    }

    public void reset() {
        this.active = false;
        this.complete = false;
    }
}
