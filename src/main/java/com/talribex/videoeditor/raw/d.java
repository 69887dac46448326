package com.talribex.videoeditor.raw;

// Class and method names are bound by the native library and must not change.
public abstract class d {
    public static native void a(long handle);

    /**
     * The long return type is part of the signature and must match the native side.
     */
    public static native long b(byte[] data, String name, int[] info);

    public static native int d(long handle, int index, Object target, int firstValue, int secondValue, int thirdValue);
}
