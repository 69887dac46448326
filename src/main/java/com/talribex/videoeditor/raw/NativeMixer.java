/*
 * Static facade that forwards each call's arguments unchanged to b; it has no fields, so any state
 * shared between init, encode, flush and close is kept outside this class.
 */
package com.talribex.videoeditor.raw;

public final class NativeMixer {

    public static void init(int inSampleRate, int channels, int outSampleRate, int bitrateKbps, int quality) {
        b.d(inSampleRate, channels, outSampleRate, bitrateKbps, quality);
    }

    public static int encode(short[] left, short[] right, int frames, byte[] output) {
        return b.a(left, right, frames, output);
    }

    public static int flush(byte[] output) {
        return b.b(output);
    }

    public static void close() {
        b.c();
    }
}
