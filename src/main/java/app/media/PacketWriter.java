/*
 * Writes per-sample data for one track to a PacketOutput and keeps track of where it is within the
 * sample segments. The constructor sets the output format once and resets the cursor and counters.
 * For each sample, writeFrame emits a header byte, a payload and an optional extra block, and
 * advance then moves on to the next sample. Whether sample state exists depends on hasHeader and
 * on the cursor's cached sample, which all methods share.
 */
package app.media;

public final class PacketWriter {

    public final PacketOutput output;

    public TrackInfo frameType;

    public TrackRef track;

    public final Format2 buffer;

    public int position;

    public int segmentIndex;

    public int repeatCount;

    public int segmentCount;

    public boolean hasHeader;

    public final SampleCursor cursor;

    public final ParsableBytes headerBuffer;

    /**
     * This one-byte buffer holds the header byte that goes before every payload.
     */
    public final ParsableBytes frameBuffer = new ParsableBytes(1);

    public final ParsableBytes payloadBuffer;

    public PacketWriter(PacketOutput output, TrackInfo frameType, TrackRef track, Format2 buffer) {
        this.output = output;
        this.frameType = frameType;
        this.track = track;
        this.buffer = buffer;
        cursor = new SampleCursor(0);
        headerBuffer = new ParsableBytes();
        payloadBuffer = new ParsableBytes();
        this.frameType = frameType;
        this.track = track;
        output.setFormat(buffer);
        this.reset();
    }

    /**
     * Returns the number of bytes written, or 0 if there is no ready sample state, in which case
     * nothing is written.
     */
    public final int writeFrame(int timestampOffset, int flags) {
        FrameSample state_sample = this.currentTrackState();
        if (state_sample == null) {
            return 0;
        }
        SampleCursor cursor = this.cursor;
        int payloadSize = state_sample.refSize;
        ParsableBytes targetBytes;
        // A nonzero refSize means the payload is read from the cursor buffer at its current
        // position; a zero refSize means the sample's own data array is used, with its length as
        // the size.
        if (payloadSize != 0) {
            targetBytes = (ParsableBytes) cursor.buffer;
        } else {
            String str = TimeUtil.TAG;
            byte[] data = state_sample.data;
            int length = data.length;
            targetBytes = this.payloadBuffer;
            targetBytes.setData(length, data);
            payloadSize = data.length;
        }
        int packetReferenceOffset = this.position;
        int keyframeFlag;
        // A sample counts as keyframe-flagged only if the cursor's keyframe flag and the
        // per-position flag are both set.
        if (cursor.keyframe && cursor.keyFlags[packetReferenceOffset]) {
            keyframeFlag = 1;
        } else {
            keyframeFlag = 0;
        }
        int hasReferenceOffset = keyframeFlag != 0 || flags != 0 ? 1 : 0;
        ParsableBytes headerBytes = this.frameBuffer;
        byte[] headerBytesData = headerBytes.data;
        int headerByte1 = hasReferenceOffset != 0 ? 128 : 0;
        // Bit 0x80 marks that an extra block follows, and payloadSize is ORed into the low bits;
        // for example, a size of 8 with an extra block gives 0x88.
        headerBytesData[0] = (byte) (headerByte1 | payloadSize);
        headerBytes.setPosition(0);
        PacketOutput output = this.output;
        output.write(headerBytes, 1, 1);
        output.write(targetBytes, payloadSize, 1);
        if (hasReferenceOffset == 0) {
            return payloadSize + 1;
        }
        ParsableBytes referenceBytes = this.headerBuffer;
        // With no per-sample block but nonzero flags, an 8-byte block is built. It holds the short
        // value 1, a zero byte, the low byte of flags and then timestampOffset in big-endian
        // order, so the total is payload plus 9.
        if (keyframeFlag == 0) {
            referenceBytes.ensureCapacity(8);
            byte[] referenceData = referenceBytes.data;
            referenceData[0] = 0;
            referenceData[1] = 1;
            referenceData[2] = 0;
            referenceData[3] = (byte) (flags & 255);
            referenceData[4] = (byte) ((timestampOffset >> 24) & 255);
            referenceData[5] = (byte) ((timestampOffset >> 16) & 255);
            referenceData[6] = (byte) ((timestampOffset >> 8) & 255);
            referenceData[7] = (byte) (timestampOffset & 255);
            output.write(referenceBytes, 8, 1);
            return payloadSize + 9;
        }
        ParsableBytes subsampleBytes = (ParsableBytes) cursor.buffer;
        // The count is read and the buffer is then stepped back over it, so that the copy or write
        // that follows starts at the count.
        int totalBytes = subsampleBytes.readUnsignedShort();
        subsampleBytes.skipBytes(-2);
        // For example, a count of 3 gives 3 × 6 + 2 = 20 bytes. The buffer is first stepped back 2
        // bytes to include the header.
        int lengthWithHeader = totalBytes * 6 + 2;
        if (flags != 0) {
            referenceBytes.ensureCapacity(lengthWithHeader);
            byte[] data2 = referenceBytes.data;
            subsampleBytes.copyTo(data2, 0, lengthWithHeader);
            // Bytes 2 and 3 of the copy are read as a big-endian short and have flags added to it.
            // For example, 0x0010 plus 4 gives 0x0014; the masks drop anything above 16 bits.
            int configurationRecord = ((data2[2] & 255) << 8 | (data2[3] & 255)) + flags;
            data2[2] = (byte) ((configurationRecord >> 8) & 255);
            data2[3] = (byte) (configurationRecord & 255);
        } else {
            // With zero flags the block goes straight from the cursor buffer, without a copy.
            referenceBytes = subsampleBytes;
        }
        output.write(referenceBytes, lengthWithHeader, 1);
        return payloadSize + 1 + lengthWithHeader;
    }

    /**
     * Returns true only while the sample is still inside the current segment. For example, with
     * frameCounts[0] equal to 3, three calls return true, true and then false, and segmentIndex
     * becomes 1. When hasHeader is false, only position moves.
     */
    public final boolean advance() {
        this.position++;
        if (!this.hasHeader) {
            return false;
        } else {
            int repeatCount = ++this.repeatCount;
            SampleCursor cursor = this.cursor;
            int[] compositionOffsets = cursor.frameCounts;
            int segmentIndex = this.segmentIndex;
            if (repeatCount != compositionOffsets[segmentIndex]) {
                return true;
            } else {
                this.segmentIndex = segmentIndex + 1;
                this.repeatCount = 0;
                return false;
            }
        }
    }

    /**
     * The flag source depends on hasHeader. Bit 0x40000000 is added only when currentTrackState is
     * not null, and that can happen only when hasHeader is true.
     */
    public final int getFrameFlags() {
        int flags;
        if (!this.hasHeader) {
            flags = this.frameType.flags[this.position];
        } else {
            int index = this.position;
            SampleCursor cursor = this.cursor;
            flags = cursor.syncFlags[index] ? 1 : 0;
        }
        return this.currentTrackState() != null ? flags | 1073741824 : flags;
    }

    /**
     * A cached sample on the cursor takes priority over the table entry at the track's index; a
     * state that is not ready is reported as null.
     */
    public final FrameSample currentTrackState() {
        if (!this.hasHeader) {
            return null;
        } else {
            SampleCursor cursor = this.cursor;
            TrackRef track = (TrackRef) cursor.trackRef;
            String str = TimeUtil.TAG;
            int index = track.index;
            FrameSample state = (FrameSample) cursor.cachedSample;
            if (state == null) {
                state = this.frameType.table.samples[index];
            }
            return state != null && state.ready ? state : null;
        }
    }

    /**
     * After this, currentTrackState returns null, so writeFrame writes nothing until hasHeader
     * becomes true again.
     */
    public final void reset() {
        SampleCursor cursor = this.cursor;
        cursor.offset = 0;
        cursor.timestampUs = 0L;
        cursor.pending = false;
        cursor.keyframe = false;
        cursor.eos = false;
        cursor.cachedSample = null;
        this.position = 0;
        this.segmentIndex = 0;
        this.repeatCount = 0;
        this.segmentCount = 0;
        this.hasHeader = false;
    }
}
