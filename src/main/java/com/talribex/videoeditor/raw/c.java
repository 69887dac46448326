package com.talribex.videoeditor.raw;

// Class and method names are bound by the native library and must not change.
public abstract class c {
    /**
     * The native signature is (String, double[]) returning void. Any change stops it from linking.
     */
    public static native void a(String type, double[] data);
}
