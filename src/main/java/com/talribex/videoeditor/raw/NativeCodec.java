/*
 * Static facade whose methods pass their arguments to a in the order received and return its
 * result unchanged; the class itself keeps no state.
 */
package com.talribex.videoeditor.raw;

public final class NativeCodec {

    /** 16-bit PCM bytes into per-channel samples; right may be null for mono. */
    public static int splitChannels(byte[] data, int length, short[] left, short[] right) {
        return a.n(data, length, left, right);
    }

    /** Downmixes interleaved 16-bit PCM in place to stereo; returns the new byte length. */
    public static int downmixToStereo(byte[] data, int length, int channels) {
        return a.u(data, length, channels);
    }

    /**
     * The int result is a's, unchanged; data is passed by reference, so a can change the caller's
     * array.
     */
    public static int scaleSamples(byte[] data, int length, float factor) {
        return a.l(data, length, factor);
    }

    public static int convertSamples(short[] samples, byte[] data, int count, boolean toShorts) {
        return a.q(samples, data, count, toShorts);
    }

    public static boolean computeRatio(float[] values, int easing, float[] curve) {
        return a.d(values, easing, curve);
    }

    /**
     * Eleven values go to a in exactly this order, so reordering these parameters must follow a's
     * signature.
     */
    public static int computeBitrateEstimate(byte quality, boolean firstFlag, boolean secondFlag, int width, int height,
            int clipCount, int frameHeight, int frameWidth, int averageFps, int fps, int sdkInt) {
        return a.o(quality, firstFlag, secondFlag, width, height, clipCount, frameHeight, frameWidth, averageFps, fps, sdkInt);
    }

    /**
     * Takes no arguments; the int comes straight from a.
     */
    public static int readState() {
        return a.x();
    }

    public static void createTextures(int[] textureIds) {
        a.m(textureIds);
    }
}
