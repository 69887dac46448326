package com.talribex.videoeditor.raw;

// Class and method names are bound by the native library and must not change.
public abstract class f {
    public static native void a(Object target, int firstValue, int secondValue, int thirdValue, int fourthValue);

    /**
     * All fourteen parameters, including the three Object buffers, belong to the native signature.
     * Reordering them stops the method from linking.
     */
    public static native void b(Object firstBuffer, int firstOffset, int firstStride, int firstStep,
            Object secondBuffer, int secondOffset, int secondStride, int secondStep,
            Object thirdBuffer, int thirdOffset, int thirdStride, int thirdStep, int width, int height);
}
