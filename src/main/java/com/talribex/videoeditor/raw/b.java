package com.talribex.videoeditor.raw;

// Class and method names are bound by the native library and must not change.
public abstract class b {
    /**
     * Parameter types and order must match the native side exactly, or the method fails to link.
     */
    public static native int a(short[] firstSamples, short[] secondSamples, int count, byte[] output);

    public static native int b(byte[] data);

    public static native void c();

    public static native void d(int channels, int sampleRate, int format, int bufferSize, int maxFrames);
}
