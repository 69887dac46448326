/*
 * Audio processor that turns integer PCM into 32-bit float samples. onConfigure accepts six input
 * encodings and reports encoding 4 as the output. queueInput packs each input sample into the high
 * bits of an int, scales it to the range -1 to 1 and writes the float bits to the output buffer.
 */
package app.media;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;

import java.nio.ByteBuffer;

public final class PcmFloatConverter extends BaseAudioProcessor {
    public static final int CANONICAL_NAN_BITS = Float.floatToIntBits(Float.NaN);

    /**
     * Samples arrive left-aligned in a 32-bit int, so multiplying by 4.656612875245797E-10, which
     * is 1/2^31, maps them into [-1, 1): a 16-bit 0x4000 becomes 0x40000000, or 0.5. A NaN result
     * is written as 0.0f.
     */
    public static void putNormalizedFloat(int sample, ByteBuffer byteBuffer) {
        int floatToIntBits = Float.floatToIntBits((float) (sample * 4.656612875245797E-10d));
        if (floatToIntBits == CANONICAL_NAN_BITS) {
            floatToIntBits = Float.floatToIntBits(0.0f);
        }
        byteBuffer.putInt(floatToIntBits);
    }

    @Override
    public final AudioFormat onConfigure(AudioFormat audioFormat) throws AudioFormatException {
        int encoding = audioFormat.encoding;
        if (encoding == 21 || encoding == 1342177280 || encoding == 22 || encoding == 1610612736 || encoding == 4 || encoding == 2) {
            // Input already in encoding 4 returns NOT_SET, leaving the processor inactive;
            // unlisted encodings throw AudioFormatException.
            return encoding != 4 ? new AudioFormat(audioFormat.sampleRate, audioFormat.channelCount, 4) : AudioFormat.NOT_SET;
        }
        throw new AudioFormatException(audioFormat);
    }

    @Override
    public final void queueInput(ByteBuffer buffer) {
        ByteBuffer buffer2;
        int position = buffer.position();
        int limit = buffer.limit();
        int encoding = this.activeInputFormat.encoding;
        if (encoding == 2) {
            // Each 2-byte little-endian sample grows to 4 bytes, so the output is twice the input
            // size.
            buffer2 = ensureCapacity((limit - position) * 2);
            while (position < limit) {
                putNormalizedFloat(((buffer.get(position + 0) & 255) << 16) | ((buffer.get(position + 1) & 255) << 24), buffer2);
                position += 2;
            }
        } else if (encoding != 1342177280) {
            if (encoding != 1610612736) {
                if (encoding == 21) {
                    // Three little-endian bytes become four output bytes, so capacity is input / 3
                    // * 4.
                    buffer2 = ensureCapacity(((limit - position) / 3) * 4);
                    while (position < limit) {
                        putNormalizedFloat(((buffer.get(position + 0) & 255) << 8) | ((buffer.get(position + 1) & 255) << 16) | ((buffer.get(position + 2) & 255) << 24), buffer2);
                        position += 3;
                    }
                } else if (encoding == 22) {
                    buffer2 = ensureCapacity(limit - position);
                    while (position < limit) {
                        putNormalizedFloat((buffer.get(position + 0) & 255) | ((buffer.get(position + 1) & 255) << 8) | ((buffer.get(position + 2) & 255) << 16) | ((buffer.get(position + 3) & 255) << 24), buffer2);
                        position += 4;
                    }
                } else {
                    throw new IllegalStateException();
                }
            } else {
                // Four bytes are read big-endian, so the output is the same size as the input.
                buffer2 = ensureCapacity(limit - position);
                while (position < limit) {
                    putNormalizedFloat((buffer.get(position + 3) & 255) | ((buffer.get(position + 2) & 255) << 8) | ((buffer.get(position + 1) & 255) << 16) | ((buffer.get(position + 0) & 255) << 24), buffer2);
                    position += 4;
                }
            }
        } else {
            // Three bytes are read big-endian into the top 24 bits, growing each sample to four
            // bytes.
            buffer2 = ensureCapacity(((limit - position) / 3) * 4);
            while (position < limit) {
                putNormalizedFloat(((buffer.get(position + 0) & 255) << 24) | ((buffer.get(position + 1) & 255) << 16) | ((buffer.get(position + 2) & 255) << 8), buffer2);
                position += 3;
            }
        }
        // Marks all input consumed and flips the output so it can be read from the start.
        buffer.position(buffer.limit());
        buffer2.flip();
    }
}
