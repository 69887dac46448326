/*
 * Computes one float for each laid-out item and uploads it as a GL uniform. The result is a 0-to-1
 * ramp that subclasses can reshape by overriding applyCurve. The ramp's span is size divided by
 * the first entry of values. In mode 0 it is capped at half of length and covers the end of
 * length; in any other mode it is capped at all of length and covers the start.
 */
package app.media;

import android.opengl.GLES20;

public abstract class ShaderUniform extends AbstractLayoutAdjuster {
    public final int size;
    public final int mode;

    public ShaderUniform(int size, int mode) {
        super(1);
        this.mode = mode;
        this.size = size;
    }

    @Override
    public String getSourceBody() {
        if (mode == 0) {
            return null;
        } else {
            return null;
        }
    }

    @Override
    public String getShaderBody() {
        return "CQAAMDkOByN8P2w8exURY314UGATLAlYdQRtbGIVLipbdzlKWg0mMXVEam9UFhEuND8NCmBdSyEMJwsRHCMgURMsbkFQHx4jBg";
    }

    @Override
    public final void onLayoutItem(int position, int itemSize, int length, boolean skip) {
        if (mode == 0) {
            // Example: size 100 and values[0] 2 give a limit of 50; length 80 caps it at half, 40;
            // position 60 gives offset 60 - 80 + 40 = 20, so the uniform is 0.5.
            float limit = size / ((float[]) values)[0];
            float half = (float) length / 2.0f;
            if (!(half > limit)) {
                limit = half;
            }
            float offset = position - length + limit;

            float uniformValue;
            if (skip || offset <= 0.0f) {
                uniformValue = 0.0f;
            } else {
                uniformValue = offset / limit;
                uniformValue = applyCurve(uniformValue);
            }
            GLES20.glUniform1f(index, uniformValue);
        } else {
            float limit = size / ((float[]) values)[0];
            float maxLimit = (float) length;
            if (limit > maxLimit) {
                limit = maxLimit;
            }
            float progress = position / limit;
            // Beyond the span the value stays at 1.
            float uniformValue = Math.min(1.0f, progress);
            GLES20.glUniform1f(index, applyCurve(uniformValue));
        }
    }

    public float applyCurve(float value) {
        return value;
    }
}
