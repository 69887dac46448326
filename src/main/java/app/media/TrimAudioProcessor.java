/*
 * Audio processor that drops the first skipStartFrames frames and holds the newest skipEndFrames
 * frames back in paddingBuffer instead of passing them on with the rest. Z checks the encoding and
 * flags a new format. D then sizes the skip counter and the end buffer as those counts times q.D.
 * n moves input to output while refilling the held bytes, and q reports the end only once no held
 * bytes remain.
 */
package app.media;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import V.VI;
import V.VL;
import V.xr;

/**
 * Skips a number of frames at the start of the stream and holds back a number of frames at its end.
 */
public final class TrimAudioProcessor extends xr {
    public boolean inputFormatSet;
    public long trimmedFrames;
    /**
     * Bytes at the start that are still to drop; n emits nothing until this reaches 0.
     */
    public int remainingSkipBytes;
    public byte[] paddingBuffer;
    /**
     * Number of valid bytes at the front of paddingBuffer.
     */
    public int pendingBytes;
    public int skipStartFrames;
    public int skipEndFrames;

    // Once input has ended, the held-back bytes are released as output
    @Override
    public final ByteBuffer B() {
        ByteBuffer output;
        if (super.q() && this.pendingBytes > 0) {
            ByteBuffer buffer = this.V(this.pendingBytes);
            ((Buffer) buffer.put(this.paddingBuffer, 0, this.pendingBytes)).flip();
            this.pendingBytes = 0;
        }
        output = super.B();
        return output;
    }

    @Override
    public final void D() {
        // Runs only after Z flagged a new format, so the buffer and skip count are rebuilt once
        // per format change, while held bytes are dropped on every call.
        if (this.inputFormatSet) {
            this.inputFormatSet = false;
            this.paddingBuffer = new byte[((this.skipEndFrames) * this.q.D)];
            this.remainingSkipBytes = ((this.skipStartFrames) * this.q.D);
        }
        this.pendingBytes = 0;
    }

    @Override
    public final VI Z(VI inputAudioFormat) throws VL {
        if (!TimeUtil.isSupportedEncoding(inputAudioFormat.Z)) {
            throw new VL(inputAudioFormat);
        }
        this.inputFormatSet = true;
        // With both counts zero it returns VI.t, otherwise the input format unchanged.
        return (skipStartFrames == 0 && skipEndFrames == 0 ? VI.t : inputAudioFormat);
    }

    @Override
    public final void k() {
        this.paddingBuffer = TimeUtil.EMPTY_BUFFER;
    }

    // Drops the start bytes still to skip, then outputs everything except the last bytes that fill the end buffer
    @Override
    public final void n(ByteBuffer inputBuffer) {
        int startPos = inputBuffer.position();
        int endPos = inputBuffer.limit();
        int totalLen = endPos - startPos;

        if (totalLen == 0) {
            return;
        }
        int skipped = Math.min(totalLen, this.remainingSkipBytes);
        this.trimmedFrames += (long) (skipped / q.D);
        this.remainingSkipBytes -= skipped;
        ((Buffer) inputBuffer).position(startPos + skipped);
        if (this.remainingSkipBytes > 0) {
            return;
        }
        // Output size is whatever exceeds the end buffer's capacity. Example: with q.D = 4 and
        // skipEndFrames = 2 the buffer holds 8 bytes; with 8 held and 12 new bytes, newLen = 12 +
        // 8 - 8 = 12, so the 8 held bytes go out first, then 4 input bytes, and the last 8 input
        // bytes become the new held bytes.
        int newLen = (totalLen - skipped) + this.pendingBytes - paddingBuffer.length;

        ByteBuffer outBuffer = V(newLen);
        int paddingPortion = TimeUtil.clamp(newLen, 0, this.pendingBytes);

        outBuffer.put(paddingBuffer, 0, paddingPortion);
        int inputPortion = TimeUtil.clamp((newLen - paddingPortion), 0, (totalLen - skipped));

        int _limit = (inputBuffer.position() + inputPortion);
        ((Buffer) inputBuffer).limit(_limit);
        outBuffer.put(inputBuffer);
        ((Buffer) inputBuffer).limit(endPos);// restore the limit

        int endPayload = (totalLen - skipped - inputPortion);

        pendingBytes -= paddingPortion;
        byte[] target = paddingBuffer;
        // Shifts the unsent held bytes to the front before the input's tail is appended after
        // them.
        System.arraycopy(target, paddingPortion, target, 0, pendingBytes);
        inputBuffer.get(this.paddingBuffer, pendingBytes, endPayload);
        this.pendingBytes += endPayload;

        ((Buffer) outBuffer).flip();
    }

    @Override
    public final boolean q() {
        return super.q() && pendingBytes == 0;
    }

    @Override
    public final void t() {
        // If the format flag is still set, held bytes are counted into trimmedFrames as whole
        // frames and then dropped.
        if (this.inputFormatSet) {
            int frameBytes = this.q.D;
            if (this.pendingBytes > 0) {
                this.trimmedFrames += (this.pendingBytes / frameBytes);
            }
            this.pendingBytes = 0;
        }
    }

    @Override
    public final long u(long inputDurationUs) {
        long totalFrames = this.skipEndFrames + this.skipStartFrames;
        // Subtracts the duration of skipStartFrames + skipEndFrames frames at q.g, floored at 0 so
        // the result is never negative.
        return Math.max(0, inputDurationUs - TimeUtil.framesToDurationUs(this.q.g, totalFrames));
    }
}
