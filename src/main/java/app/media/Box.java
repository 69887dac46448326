/*
 * Base for an MP4-style box: subclasses supply the payload size and bytes, and this class adds the
 * header. getSize derives the full length from the payload size and the type. writeTo allocates a
 * heap buffer of exactly that length, writes the header and then the payload, and hands the buffer
 * to the channel in one write. Any error while writing is rethrown unchecked.
 */
package app.media;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public abstract class Box implements BoxWritable {
    public final String type;
    public final ByteBuffer data = null;

    static {
        FileUtils2.register(Box.class);
    }


    public Box(String type) {
        this.type = type;
    }

    public abstract long getPayloadSize();

    @Override
    public final long getSize() {
        long contentSize = getPayloadSize();
        // The header is 8 bytes, plus 8 for a 64-bit size when the payload is 4294967288 bytes or
        // larger, plus 16 for a uuid type. Example: a 100-byte payload of type moov gives 108.
        long size = contentSize + ((contentSize >= 4294967288L ? 8 : 0) + 8 + ("uuid".equals(this.type) ? 16 : 0));
        ByteBuffer data = this.data;
        return size + (data == null ? 0 : data.limit());
    }

    @Override
    public final void writeTo(WritableByteChannel channel) {
        try {
            ByteBuffer bb = ByteBuffer.allocate(AppUtils.toIntExact(getSize()));
            int headerSize = "uuid".equals(this.type) ? 24 : 8;
            long payloadSize = getPayloadSize();
            ByteBuffer data = this.data;
            // 1 when the box size fits the 32-bit size field, else a 64-bit size follows
            int payloadBoxSize = payloadSize + (data == null ? 0 : data.limit()) + (long) headerSize < 4294967296L ? 1 : 0;
            if (payloadBoxSize != 0) {
                bb.putInt((int) getSize());
                bb.put(BoxUtil.toFourCc(this.type));
            } else {
                bb.putInt((int) 1L);
                bb.put(BoxUtil.toFourCc(this.type));
                bb.putLong(getSize());
            }
            if ("uuid".equals(this.type)) {
                bb.put((byte[]) null);
            }

            this.writePayload(bb);
            data = this.data;
            if (data != null) {
                ((Buffer) data).rewind();

                while (this.data.remaining() > 0) {
                    bb.put(this.data);
                }
            }

            // Rewound so the channel receives the buffer from its first header byte.
            channel.write((ByteBuffer) ((Buffer) bb.rewind()));
        } catch (Throwable e) {
            throw rethrow(e);
        }

    }

    public abstract void writePayload(ByteBuffer bb);

    // rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
