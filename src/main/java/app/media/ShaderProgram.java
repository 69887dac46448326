/*
 * Sets GL uniforms for each laid-out item. The constructor converts a packed color into three
 * floats, and onLayoutItem uploads that color, a scalar and a vertical offset, all computed from
 * the item's progress and the mode. colorLocation and offsetLocation are set only in bindUniforms,
 * so bindUniforms has to run before onLayoutItem or both locations stay 0.
 */
package app.media;

import android.opengl.GLES20;

public final class ShaderProgram extends AbstractLayoutAdjuster {
    public int colorLocation;
    public int offsetLocation;
    public final int mode;
    public final float[] color = new float[3];

    public ShaderProgram(int mode, ColorPair textStyle) {
        super(1);
        this.mode = mode;
        // The color defaults to -1 (all bits set) unless the style's kind is 0; -1 gives 255 in
        // every channel, so all three floats become 1.0.
        int i = -1;
        if (textStyle.kind == 0) {
            i = textStyle.color;
        }
        // Bits 16-23, 8-15 and 0-7 give red, green and blue, each divided by 255; for example,
        // 0x336699 gives 0.2, 0.4 and 0.6.
        int i2 = (i >> 16) & 255;
        int i3 = (i >> 8) & 255;
        int i4 = i & 255;
        this.color[0] = i2 / 255.0f;
        this.color[1] = i3 / 255.0f;
        this.color[2] = i4 / 255.0f;
    }

    @Override
    public final void bindUniforms(int maxItemCount, GlRenderer programController) {
        // The uniform names are looked up exactly as written, and the locations are cached for
        // onLayoutItem.
        this.colorLocation = programController.uniformLocation("BRW");
        this.offsetLocation = programController.uniformLocation("BRX");
    }

    @Override
    public final String getPrimaryText() {
        return "BQAAfzkPVwANEBUcLzwIRCUeB2BXBGRzYSYpLhYpfAI+HxggeHBjXm5b";
    }

    @Override
    public final String getSecondaryText() {
        return "FQAAMDkOA2M/agFBXnc4Q2x/CXtMfm8EexURY314UGATLAlYdQRtbGIVLipbdzlKSmsGFgM7aTV4DhhdLC8OGAMCBRxfOHcAWFhqU1hlbQsHVV9mcHwSHGERFCw2ZwYJIGMpIx83DAUNZWV4ACw2QEonGTI9SBcWe2AiHToHEhkWbGlXLV59GyEsMzBHCSIeTVwrKnVYJRcoORY2bggTVyYlKg9FX25cKQ";
    }

    @Override
    public final void onLayoutItem(int index, int totalCount, int maxItemLen, boolean isOutgoing) {
        // values is an inherited field read as float[]. 2000 divided by its first element sets a
        // limit, and progress is index divided by the smaller of that limit and maxItemLen, capped
        // at 1. For example, values[0] of 4 with maxItemLen 1000 gives a limit of 500, so index
        // 250 gives 0.5.
        float limit = 2000.0f / ((float[]) values)[0];
        float maxLen = maxItemLen;
        float movedDuration = Math.min(1.0f, index / (limit > maxLen ? maxLen : limit));
        float tMax;
        // Mode 0 holds tMax at 0.9 until progress reaches 0.32, then adds a tenth of the eased
        // value of (progress - 0.32) / 0.32. Every other mode starts at 0.8 and adds a quarter of
        // the eased progress.
        switch (mode) {
            case 0:
                if (movedDuration < 0.32f) {
                    tMax = 0.9f;
                } else {
                    tMax = 0.9f + (MiscUtils.easeInOutSharp((movedDuration - 0.32f) / 0.32f) / 10.0f);
                }
                break;
            default:
                tMax = 0.8f + (MiscUtils.easeInOutSharp(movedDuration) / 4.0f);
                break;
        }
        GLES20.glUniform3f(this.colorLocation, this.color[0], this.color[1], this.color[2]);
        // index is an inherited uniform location that receives the tMax scalar.
        GLES20.glUniform1f(this.index, tMax);
        int i = this.offsetLocation;
        float f = 0.0f;
        // Only mode 0 moves the offset. Below 0.32 it comes from MiscUtils.lerpSimple between
        // -0.05 and 0.05; after that it is 0.5 - tMax/2, so tMax 0.95 gives 0.025. Other modes
        // send 0.
        switch (mode) {
            case 0:
                if (movedDuration < 0.32f) {
                    f = MiscUtils.lerpSimple(movedDuration, 3.125f, -0.05f, 0.05f);
                } else {
                    f = 0.5f - (tMax / 2);
                }
                break;
        }
        GLES20.glUniform2f(i, 0.0f, f);
    }
}
