/*
 * Declares static native entry points on an abstract class with no instance members, so it is
 * reached only through these static calls. Most take primitive arrays with offsets, lengths,
 * counts or dimensions, and each returns an int, a boolean, a String or nothing. Their bodies are
 * linked through JNI, so a call made before the matching native library is loaded throws
 * UnsatisfiedLinkError. The native side reads arguments by their declared order and types, so
 * changing any parameter list breaks the binding just as renaming does.
 */
package com.talribex.videoeditor.raw;

// Class and method names are bound by the native library and must not change.
public abstract class a {
    public static native String c(byte code);

    public static native boolean d(float[] input, int count, float[] output);

    public static native void e(int mode, float[] input, float[] output);

    public static native int g(int handle, byte[] data, int offset, int length, int firstValue, int secondValue);

    public static native int h(boolean flag, float[] values);

    public static native int i(boolean enabled, boolean[] options, String firstText, String secondText, String thirdText,
            String fourthText, String fifthText, String sixthText, boolean firstFlag, boolean secondFlag,
            boolean thirdFlag, boolean fourthFlag, float[] values, int firstValue, int secondValue, int thirdValue,
            int fourthValue, int fifthValue, boolean lastFlag);

    public static native void k(int plane, byte[] src, byte[] dst, byte[] planes, int width, int height, float fraction);

    public static native int l(byte[] array, int index, float element);

    public static native void m(int[] values);

    public static native int n(byte[] data, int length, short[] firstSamples, short[] secondSamples);

    public static native int o(byte code, boolean firstFlag, boolean secondFlag, int firstValue, int secondValue,
            int thirdValue, int fourthValue, int fifthValue, int sixthValue, int seventhValue, int eighthValue);

    public static native int q(short[] samples, byte[] output, int count, boolean flag);

    public static native void r(int[] values);

    public static native void s(int[] values);

    public static native int u(byte[] data, int offset, int length);

    public static native int v(byte[] data, int firstValue, int secondValue, int thirdValue, int fourthValue,
            int fifthValue, boolean flag);

    public static native void w(Object target, int firstValue, int secondValue, boolean firstFlag, boolean secondFlag);

    public static native int x();
}
