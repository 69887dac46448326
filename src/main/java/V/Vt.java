/*
 * Wraps media3's OpusUtil to build Opus initialization data from a header and to give a packet's
 * duration in microseconds from its first two bytes.
 */
package V;

import androidx.media3.extractor.OpusUtil;

import java.util.ArrayList;

public final class Vt {
    public static ArrayList<byte[]> Z(byte[] header) {
        return new ArrayList<>(OpusUtil.buildInitializationData(header));
    }

    public static long I(byte packet0, byte packet1) {
        return OpusUtil.getPacketDurationUs(new byte[] {packet0, packet1});
    }
}
