package app.media;

/**
 * The colour-adjust uniforms of a GlRenderer, built from a clip's adjust values: slots 0 to 8
 * are single uniforms (brightness, contrast, warmth, fade, tint, highlight, shadow, saturation,
 * vignette), slots 12 to 35 the per-colour values sent as one array. flags tells the shader
 * builder which of them the program declares; index 9 stands for the array.
 */
public final class UniformState {
    public final boolean[] flags = new boolean[10];
    public final float[] scalars = new float[12];
    public final float[] vectors = new float[24];
    /** Uniform locations in the linked program, -1 where absent; set by createProgram. */
    public int[] locations;

    public UniformState(float[] values) {
        for (int i = 0; i < values.length && i < 36; i++) {
            if (values[i] == 0.0f) continue;
            if (i < 9) {
                flags[i] = true;
                scalars[i] = convert(i, values[i]);
            } else if (i >= 12) {
                flags[9] = true;
            }
        }
        if (flags[9]) {
            for (int i = 12; i < values.length && i < 36; i++) {
                vectors[i - 12] = convert(i, values[i]);
            }
        }
    }

    /** The uniform value for a slider value of slot index; the sliders already give fractions. */
    public static float convert(int index, float value) {
        return value;
    }
}
