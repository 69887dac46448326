/*
 * Packs several encoded frames into this single buffer until a frame count or byte cap is hit.
 * appendFrame returns false when the frame does not fit, and the caller must then emit the batch
 * and call reset before appending again. The batch takes its time and flag 1 from its first frame,
 * and lastTimestampUs tracks the newest frame.
 */
package app.media;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferAccumulator extends EncodedBuffer {
    public long lastTimestampUs;
    public int maxFrameCount;

    public int frameCount;

    public final boolean appendFrame(EncodedBuffer encodedBuffer) {
        // Each check runs before any state changes, so a rejected frame leaves the batch
        // untouched.
        Conditions.check(!encodedBuffer.hasFlag(1073741824));
        Conditions.check(!encodedBuffer.hasFlag(268435456));
        Conditions.check(!encodedBuffer.hasFlag(4));

        // The first frame is taken even if it alone exceeds the byte cap.
        if (!hasFrames()) {
            // Always append the first frame.
        } else {
            if (frameCount >= maxFrameCount) {
                return false;
            }

            Buffer frameData = encodedBuffer.data;
            if (frameData != null) {
                Buffer currentData = this.data;
                // Byte cap 3072000. Example: position 3,000,000 plus 80,000 remaining gives
                // 3,080,000, which is over the cap, so the frame is refused.
                if (currentData != null && currentData.position() + frameData.remaining() > 3072000) {
                    return false;
                }
            }
        }

        // The post-increment makes this true only for the first frame of a batch.
        if (frameCount++ == 0) {
            this.timeUs = encodedBuffer.timeUs;
            if (encodedBuffer.hasFlag(1)) {
                this.flags = 1;
            }
        }

        // Copy the encoded data to output buffer.
        ByteBuffer frameData = encodedBuffer.data;
        if (frameData != null) {
            ensureCapacity(frameData.remaining());
            this.data.put(frameData);
        }

        this.lastTimestampUs = encodedBuffer.timeUs;
        return true;
    }

    @Override
    public final void reset() {
        super.reset();
        // Clearing the count makes the next append count as the first frame again.
        this.frameCount = 0;
    }

    public BufferAccumulator(int i) {
        super(i);
    }

    public final boolean hasFrames() {
        return this.frameCount > 0;
    }
}
