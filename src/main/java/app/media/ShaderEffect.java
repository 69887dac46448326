/*
 * Drives a five-uniform OpenGL effect with one adjustable value, and the smooth flag picks between
 * two mappings from that value to the uniforms. The constructor runs adjustValue to turn the value
 * into uniform values. bindUniformLocations looks up where those uniforms live through the
 * renderer, and setUniforms uploads all five with glUniform1f. bindUniformLocations therefore has
 * to run before setUniforms.
 */
package app.media;

import android.opengl.GLES20;

public final class ShaderEffect extends Effect {
    public final boolean smooth;
    public final int[] uniformLocations;
    public final float[] uniformValues;

    public ShaderEffect(boolean smooth, float[] value) {
        super(1);
        this.smooth = smooth;
        // Both arrays are allocated before adjustValue is called below, since adjustValue writes
        // into uniformValues.
        uniformLocations = new int[5];
        uniformValues = new float[5];
        // Only the first element of the supplied array is used; it is stored in the inherited
        // value array after the uniforms are derived from it.
        float[] values = (float[]) this.value;
        float initial = value[0];
        adjustValue(0, initial);
        values[0] = initial;
    }

    @Override
    public final float adjustValue(int index, float value) {
        if (index == 0) {
            float[] uniformValues = this.uniformValues;
            if (!smooth) {
                // Without smoothing, uniform 0 is fixed at 0.3 and uniforms 2 to 4 get the clamped
                // value, two thirds of it and one third of it. For 0.9 they become 0.9, 0.6 and
                // 0.3. Uniform 1 is left for bindUniformLocations.
                float clamped = FloatMath.clampFloat(value, 0.35f, 1.0f);
                uniformValues[0] = 0.3f;
                uniformValues[2] = clamped;
                uniformValues[3] = clamped / 1.5f;
                uniformValues[4] = clamped / 3.0f;
            } else {
                // With smoothing, the value is divided by 5 and clamped with different bounds for
                // each of two uniforms. For example, 10 gives 2.0, which uniform 1 keeps but
                // uniform 0 holds to 0.2. Uniforms 2 to 4 are fixed.
                float floatValue = value / 5;
                uniformValues[0] = FloatMath.clampFloat(floatValue, 0.012f, 0.2f);
                uniformValues[1] = FloatMath.clampFloat(floatValue, 1.0f, 18.0f);
                uniformValues[2] = 0.95f;
                uniformValues[3] = 0.6f;
                uniformValues[4] = 0.3f;
            }
        }
        // The value is returned unchanged, and any other index leaves the uniforms as they are.
        return value;
    }

    @Override
    public final void setUniforms(int frame, int duration) {
        int[] uniformLocations = this.uniformLocations;
        int location = uniformLocations[0];
        float[] uniformValues = this.uniformValues;
        // The cached values are sent on every call, so every frame gets the same uniforms until
        // adjustValue changes them.
        GLES20.glUniform1f(location, uniformValues[0]);
        GLES20.glUniform1f(uniformLocations[1], uniformValues[1]);
        GLES20.glUniform1f(uniformLocations[2], uniformValues[2]);
        GLES20.glUniform1f(uniformLocations[3], uniformValues[3]);
        GLES20.glUniform1f(uniformLocations[4], uniformValues[4]);
    }

    @Override
    public final void bindUniformLocations(int totalPasses, GlRenderer renderer) {
        int location = renderer.uniformLocation("ACM");
        int[] uniformLocations = this.uniformLocations;
        uniformLocations[0] = location;
        int location2 = renderer.uniformLocation("ACO");
        uniformLocations[1] = location2;
        uniformLocations[2] = renderer.uniformLocation("ACQ");
        uniformLocations[3] = renderer.uniformLocation("ACR");
        uniformLocations[4] = renderer.uniformLocation("ACS");
        // In the non-smooth mapping, uniform 1 follows the pass count instead of the value, so 4
        // passes give 2.0. The smooth mapping keeps the value adjustValue set.
        if (!smooth) {
            uniformValues[1] = totalPasses * 0.5f;
        }
    }

    @Override
    public final boolean requiresPass() {
        return true;
    }

    @Override
    public final String getVertexShader() {
        return "JAAAfz4HW3A/XQN9aV9rWXlxR2ByfF0TZi1mY34KfS9tS2AUAkAKDRAVHC88CEQVJRMPLGFTX3VrMDMZIHkHDEgZKTYyFixXY3dvNDcDCh0LEEwdLQF8Gk9YZHxwNTgECx4rEU0eLgJ9G1B7CAJ0AAMIDyIvNHAIeAYCH1QADGxeEQgRICtgdwgVEQxBbHgUB0pSaR8QHRk2Ml10dGI7FR08NA9UGSk2MhYsehlWGys4ehhNfBxVVjwIAQlhNxcicmc6SB0oYxoTG3M6AR9cHz5YYjQJBCECIy0MGHF5VEoYez1+HCIOFRJoBTkPeRUQFiEoJXUQG1wxHVZyNHcRHCMpZF1rO0ZUUhZqOXtPQ0dVXF4idgFOW0hZXmhqdEkIahU";
    }

    @Override
    public final String getFragmentShader() {
        return "jgAAPA8qXGcAA3AAOgAaADo6ETtXJicvQW51aWlgNkEGAA5nMAAYA10/HS9vIBkXBWI9AU5vdF93UAZDAkE+MHctby9/CUBgKTguE2oHG356f35IAAYlYThPQn94fAIAAEAAIEAACAYAAwBCADAYAAIGAANRYAAIAAwCCAFAIAAAAAgAAAEAIAAgCAAGAwZAAH4PHBg1alxoe3YZFDESeQRVKmUHcwpGDAUNZl0JFVtKDgcPaGd6SFBfR09eZWpNAxMgHBpPek1oX1RkcntNW1kdFyJmOzxIT19ydmVsNXgSHWE3cHwrO0dYXWdpLQ0YXBRMaB4uAn0bUHtoCXZ3eRtUJCJDQwkiLVIhZCYGEVUZZHEULX5DAlJuJDRBZAI3BhEiNCtXZXFyUBshMDoKEB9iCSItOAtOECk0eANOWx0XImYlPFgeFx95UHtOb1oTGmUsN28CeF9ZZmgLXX5rfBYhYWlDSlVxfX5YdG8FFhJWAg51UyIhB2svKHZQT2JpcWFoN0ZNUm4nLnlEUGddWW1oRQQLVgcTEl84ZgIfJTAYFXx5CBURZDl1EnkVMhkkKyhWDRckIHMqZkxYbFJvegkVTzYTYm4OfEAACGFBZHASbwUECVp7aAFiRRYgFh1oDF51a2daVzQseUUVISBtJw9wDhQfJiMLQXIAe08kYjYeAB0jDxYTejECDwteNFFwfFdBXml3BBdEIXB8fGsvKHZQT3J+IF4tcndJanYQcA0BCwEIU3YDGlZSYUIfFx5pAAwLWDF5FTJ+DhUSeTA6DgpdMk8lDSgMEh0kIQkgKn15TSNgZQkVUDdFVlRhAQ1nTWpWZHAEag5daQl3HBUdPUBjbxFuPQMIWXpnAmF9ERsRGGMHcwtHQ1BeXDkxOCt6BwZTLBQvExkkDAlwJzEFAVQpZxwEHwMNGB8cBDoLGBRnHltgBFZqUWFpellmTFhsUm96CRVPNhNibg58QAAIYUFkcBJvBQQJWntoBGJFFiAjHCR8O2ZyBWElDSgMEh0kIQkgKn15WhAgLSlGI05aamhlbQVbZ3dEYFpobzxddHRiZnIFNkVTWmJte0lOanpnd2MAQE9VW3wUdGJMWGpVYG51fTM7QFxseAl0V1FfR01uBgY6XWl7ZlJgZzZJUFVxAg5kUGxqUlh5EVdFaHQHcWFoN0JQV1x4CRVMOFRTWV8BGF5Mb1xuWWhvPkxUWXVmcgM1VVNaYAIZX01wfG9aaXA/TlVadiwdKmwKP2p2CAUCMUhYZHVgfHZLUlhacXFfA1VnUl1rU1tmO0ZLZ3cEFUZiXGtSWHkRV0VodAdxYGg3QlBXXHgJFU04VE5cY2kLaGhWWmZ4Y3JASFNhaE5qek1iTWlnbnRcc3NhZXEEbkBOVV1sc1l1TFhpVHBvdXtEW1tJbHgLdUpSWkpRVnIDVWZRbWtTWXpYXEpteQx2TFNbalJXcwRWdVFuY3ZeZzNWYnJdfgsbLk5aa1V2AxRDTWl8FiFlNHl+Y3F9fWo";
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }
}
