/*
 * Handles Opus packets. A packet starting with HEAD_MAGIC creates the stream format once, and one
 * starting with TAGS_MAGIC merges parsed metadata into that format the first time it appears. q
 * converts a packet's duration into a scaled count. tagsParsed carries state between calls and is
 * cleared when D(true) runs.
 */
package app.media;

import java.util.ArrayList;
import java.util.Arrays;

import V.Cqw;
import V.DBC;
import V.Vt;
import V.Zkg;
import V.Zky;
import V.Zug;
import V.Zuq;
import V.Zyx;
import com.google.common.collect.ImmutableList;
import V.qqn;
import V.qqu;

public final class OpusExtractor extends DBC {
    public static final byte[] HEAD_MAGIC = {79, 112, 117, 115, 72, 101, 97, 100};
    public static final byte[] TAGS_MAGIC = {79, 112, 117, 115, 84, 97, 103, 115};
    public boolean tagsParsed;

    @Override
    public final void D(boolean z) {
        super.D(z);
        if (z) {
            this.tagsParsed = false;
        }
    }

    public OpusExtractor(int i) {
        super(i);
    }

    public static boolean matchesPrefix(Zug parsableByteArray, byte[] bArr) {
        // Too few bytes per g() means no match, before anything is copied.
        if (parsableByteArray.g() < bArr.length) {
            return false;
        }
        int position = parsableByteArray.q;
        byte[] bArr2 = new byte[bArr.length];
        // The prefix bytes are copied out through a, then the q value saved beforehand goes back
        // through gu, and only then are the copies compared.
        parsableByteArray.a(bArr2, 0, bArr.length);
        parsableByteArray.gu(position);
        return Arrays.equals(bArr2, bArr);
    }

    @Override
    public final boolean Z(Zug parsableByteArray, long j, Zyx formatHolder) throws Zuq {
        if (matchesPrefix(parsableByteArray, HEAD_MAGIC)) {
            byte[] copyOf = Arrays.copyOf(parsableByteArray.g, parsableByteArray.Z);
            // Byte 9 of the header is read as unsigned, so a stored -2 becomes 254; it becomes the
            // builder's gt.
            int i = copyOf[9] & 255;
            ArrayList<byte[]> createOpusCsd = Vt.Z(copyOf);
            qqu format = (qqu) formatHolder.y;
            // The format is built only while formatHolder.y is still null; a repeated header
            // leaves it unchanged and still returns true.
            if (format == null) {
                qqn builder = new qqn();
                builder.n = Zky.a("audio/ogg");
                builder.u = Zky.a("audio/opus");
                builder.gt = i;
                builder.gk = 48000;
                builder.x = createOpusCsd;
                formatHolder.y = new qqu(builder);
                return true;
            }
        } else if (!matchesPrefix(parsableByteArray, TAGS_MAGIC)) {
            ((qqu) formatHolder.y).getClass();
            // Reached only when the packet matches neither prefix; every other path returns true.
            return false;
        } else {
            ((qqu) formatHolder.y).getClass();
            // Only the first tags packet after a reset is parsed, and gV(8) matches the eight-byte
            // TAGS_MAGIC. Metadata that comes back null leaves the format as it was.
            if (!this.tagsParsed) {
                this.tagsParsed = true;
                parsableByteArray.gV(8);
                Zkg metadata = Cqw.u(ImmutableList.copyOf((String[]) Cqw.x(parsableByteArray, false, false).Z));
                if (metadata != null) {
                    qqn builder = ((qqu) formatHolder.y).g();
                    builder.a = metadata.q(((qqu) formatHolder.y).n);
                    formatHolder.y = new qqu(builder);
                    return true;
                }
            }
        }
        return true;
    }

    @Override
    public final long q(Zug parsableByteArray) {
        byte[] bArr = parsableByteArray.g;
        long packetDuration = Vt.I(bArr[0], bArr.length > 1 ? bArr[1] : 0);
        long j = this.t;
        // Multiplying before dividing keeps precision: with t = 48000 and a packet duration of
        // 20000 the result is 960.
        return (j * packetDuration) / 1000000;
    }
}
