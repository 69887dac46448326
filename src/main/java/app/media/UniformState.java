package app.media;

import java.util.LinkedHashMap;

/**
 * Two roles under one name, told apart by kind. Kind 0: the colour-adjust uniforms of a
 * GlRenderer, built from a clip's adjust values: slots 0 to 8 are single uniforms (brightness,
 * contrast, warmth, fade, tint, highlight, shadow, saturation, vignette), slots 12 to 35 the
 * per-colour values sent as one array. flags tells the shader builder which of them the program
 * declares; index 9 stands for the array. Other kinds: an http request as built for
 * HttpClient.newCall (url, method, body and the tags keyed by class).
 */
public final class UniformState {
    public final int kind;
    public String url;
    public String method = "GET";
    public Object body;
    public Object tags = new LinkedHashMap();
    public final boolean[] flags = new boolean[10];
    public final float[] scalars = new float[12];
    public final float[] vectors = new float[24];
    /** Uniform locations in the linked program, -1 where absent; set by createProgram. */
    public int[] locations;

    public UniformState(int kind) {
        this.kind = kind;
    }

    public UniformState(float[] values) {
        this.kind = 0;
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

    public final UniformState url(String url) {
        this.url = url;
        return this;
    }

    public final UniformState method(String method, Object body) {
        this.method = method;
        this.body = body;
        return this;
    }

    /** The request itself; HttpClient.newCall takes it as built. */
    public final UniformState build() {
        return this;
    }

    /** The uniform value for a slider value of slot index; the sliders already give fractions. */
    public static float convert(int index, float value) {
        return value;
    }
}
