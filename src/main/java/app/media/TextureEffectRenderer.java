/*
 * Draws a GL effect that samples two textures, driven by a swappable adjuster kept in extraEffect.
 * selectEffect turns an integer type into an adjuster, records whether it animates and reruns the
 * superclass configure. The five-argument configure then builds the program, gives the adjuster
 * its progress parameter and the location of the "AZO" uniform, and attaches it. bindTexture puts
 * the first two textureIds on units 0 and 1, and applyUniforms hands the adjuster a clip-relative
 * position taken from filterChain. uploadBitmaps fills those same two textures, so configure must
 * set textureIds before either of them runs.
 */
package app.media;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.util.ArrayList;

public final class TextureEffectRenderer extends GlRenderer {
    /**
     * Clip list that applyUniforms reads through clips2, durationBefore and isLastClip; it is
     * dereferenced without a check, so it must be set before applyUniforms runs.
     */
    public VideoTimeline filterChain;
    /**
     * Fixed at true and returned by usesCustomShader, so that override always answers true.
     */
    public final boolean opaque = true;
    /**
     * Texture names set by configure. Entries 0 and 1 are bound and uploaded, and entry 2 is read
     * only when configure is told it targets a framebuffer, so in that case the array needs at
     * least three entries.
     */
    public int[] textureIds;
    public final int textureCount = 2;
    /**
     * Last type passed to selectEffect. It is stored before the switch, so describeState shows the
     * requested number even when the default adjuster was used.
     */
    public int effectType2;

    @Override
    public final boolean usesCustomShader() {
        return this.opaque;
    }

    /**
     * Works on whatever adjuster selectEffect last put in extraEffect. Texture 0 goes to
     * createProgram unless isFramebuffer is true, in which case textureIds[2] does.
     */
    public final void configure(int width, int height, boolean isFramebuffer, int[] textureIds, float transitionProgress) {
        this.textureIds = textureIds;
        int textureId = 0;
        if (isFramebuffer) {
            textureId = textureIds[2];
        }

        // The uniform lookup below reads this.program after this call, so it sees whatever program
        // createProgram leaves there.
        this.createProgram(width, height, width, height, -1.0F, 0, 0, textureId);
        // Parameter slot 0 of the adjuster gets the caller's transition progress before attach
        // runs.
        this.extraEffect.setParameter(0, transitionProgress);
        AbstractLayoutAdjuster effect = this.extraEffect;
        int location = GLES20.glGetUniformLocation(this.program, "AZO");
        // Any negative location, such as the -1 that glGetUniformLocation returns for a missing
        // uniform, is stored in the adjuster's index as -1.
        int uniformIndex = -1;
        if (location >= 0) {
            uniformIndex = location;
        }

        effect.index = uniformIndex;
        // Attach comes last, after the adjuster already holds its parameter and uniform index.
        this.extraEffect.attach(width, this);
    }

    @Override
    public final void bindTexture() {
        int unit = 0;

        do {
            ArrayList locations = this.uniformLocations;
            if (unit >= 2) {
                return;
            }

            Integer location = (Integer) locations.get(unit);
            if (location == null || location.intValue() != -1) {
                // 33984 is GLES20.GL_TEXTURE0, so unit n activates texture unit n; the 3553 below
                // is GL_TEXTURE_2D.
                GLES20.glActiveTexture(33984 + unit);
                GLES20.glBindTexture(3553, this.textureIds[unit]);
                // The sampler uniform is set to the unit number, which pairs it with the texture
                // just bound on that unit.
                GLES20.glUniform1i(((Number) locations.get(unit)).intValue(), unit);
            }

            ++unit;
        } while (true);
    }

    /**
     * Maps an effect type to a newly built adjuster, passing each case's two constructor arguments
     * as they stand. colorPair is used only by types 65 and 70; every other case ignores it.
     */
    public final void selectEffect(int type, ColorPair colorPair) {
        this.effectType2 = type;
        AbstractLayoutAdjuster adjuster;
        switch (type) {
            case 0:
                adjuster = new EasingCurve(500, 0);
                break;
            case 1:
                adjuster = new Curve(800, 0);
                break;
            case 2:
                adjuster = new Curve(800, 13);
                break;
            case 3:
                adjuster = new Curve(800, 14);
                break;
            case 4:
                adjuster = new Curve(800, 24);
                break;
            case 5:
                adjuster = new Curve(1500, 26);
                break;
            case 6:
                adjuster = new Curve(1500, 27);
                break;
            case 7:
                adjuster = new Curve(1500, 28);
                break;
            case 8:
                adjuster = new Curve(1500, 29);
                break;
            case 9:
                adjuster = new EasingCurve(800, 2);
                break;
            case 10:
                adjuster = new EasingCurve(800, 6);
                break;
            case 11:
                adjuster = new EasingCurve(1800, 8);
                break;
            case 12:
                adjuster = new EasingCurve(800, 25);
                break;
            case 13:
                adjuster = new GlVariantProgram(1, 0);
                break;
            case 14:
                adjuster = new EasingCurve(1200, 26);
                break;
            case 15:
                adjuster = new EasingCurve(1000, 28);
                break;
            case 16:
                adjuster = new GlVariantProgram(1, 1);
                break;
            case 17:
                adjuster = new Easing(500, 7);
                break;
            case 18:
                adjuster = new GlVariantProgram(1, 2);
                break;
            case 19:
                adjuster = new Easing(800, 17);
                break;
            case 21:
                adjuster = new Easing(800, 8);
                break;
            case 22:
                adjuster = new EasingCurve(800, 5);
                break;
            case 23:
                adjuster = new EasingCurve(1000, 23);
                break;
            case 24:
                adjuster = new Curve(800, 18);
                break;
            case 25:
                adjuster = new EasingCurve(1500, 7);
                break;
            case 26:
                adjuster = new Curve(1000, 3);
                break;
            case 28:
                // Type 28 depends on the shared DelegateBase.useFallbackEffect flag. When the flag
                // is set, it gets the same PassthroughEffect(1) that the default case builds.
                if (DelegateBase.useFallbackEffect) {
                    adjuster = new PassthroughEffect(1);
                } else {
                    adjuster = new Curve(800, 15);
                }
                break;
            case 30:
                adjuster = new Curve(800, 23);
                break;
            case 31:
                adjuster = new Easing(800, 3);
                break;
            case 32:
                adjuster = new Easing(800, 13);
                break;
            case 33:
                adjuster = new Easing(800, 16);
                break;
            case 34:
                adjuster = new Easing(1000, 15);
                break;
            case 35:
                adjuster = new Easing(800, 14);
                break;
            case 36:
                adjuster = new EasingCurve(1200, 17);
                break;
            case 37:
                adjuster = new EasingCurve(1200, 20);
                break;
            case 38:
                adjuster = new EasingCurve(1200, 19);
                break;
            case 39:
                adjuster = new EasingCurve(1000, 18);
                break;
            case 40:
                adjuster = new Curve(1700, 5);
                break;
            case 41:
                adjuster = new Curve(1700, 8);
                break;
            case 42:
                adjuster = new Curve(1500, 16);
                break;
            case 43:
                adjuster = new Curve(1500, 17);
                break;
            case 44:
                adjuster = new EasingCurve(1000, 24);
                break;
            case 45:
                adjuster = new EasingCurve(800, 21);
                break;
            case 46:
                adjuster = new Curve(1000, 25);
                break;
            case 47:
                adjuster = new Curve(800, 21);
                break;
            case 48:
                adjuster = new Curve(800, 22);
                break;
            case 49:
                adjuster = new Curve(800, 19);
                break;
            case 50:
                adjuster = new Curve(800, 20);
                break;
            case 51:
                adjuster = new EasingCurve(800, 13);
                break;
            case 52:
                adjuster = new EasingCurve(800, 12);
                break;
            case 53:
                adjuster = new EasingCurve(800, 15);
                break;
            case 54:
                adjuster = new EasingCurve(800, 10);
                break;
            case 55:
                adjuster = new Easing(800, 11);
                break;
            case 56:
                adjuster = new Easing(800, 10);
                break;
            case 57:
                adjuster = new Easing(800, 12);
                break;
            case 58:
                adjuster = new Easing(800, 9);
                break;
            case 59:
                adjuster = new Easing(500, 6);
                break;
            case 60:
                adjuster = new EasingCurve(1000, 1);
                break;
            case 61:
                adjuster = new EasingCurve(800, 14);
                break;
            case 62:
                adjuster = new EasingCurve(800, 16);
                break;
            case 63:
                adjuster = new EasingCurve(800, 9);
                break;
            case 64:
                adjuster = new EasingCurve(800, 11);
                break;
            case 65:
                adjuster = new ShaderProgram(1, colorPair);
                break;
            case 66:
                adjuster = new CropEffect(5000, 3);
                break;
            case 67:
                adjuster = new CropEffect(5000, 2);
                break;
            case 68:
                adjuster = new CropEffect(3000, 1);
                break;
            case 69:
                adjuster = new CropEffect(3000, 0);
                break;
            case 70:
                adjuster = new ShaderProgram(0, colorPair);
                break;
            case 71:
                adjuster = new Easing(800, 5);
                break;
            case 72:
                adjuster = new EasingCurve(800, 4);
                break;
            case 73:
                adjuster = new Easing(500, 4);
                break;
            case 74:
                adjuster = new EasingCurve(800, 3);
                break;
            case 75:
                adjuster = new Easing(1800, 1);
                break;
            case 76:
                adjuster = new Easing(1800, 2);
                break;
            case 77:
                adjuster = new EasingCurve(1800, 29);
                break;
            case 78:
                adjuster = new Easing(1800, 0);
                break;
            case 79:
                adjuster = new Curve(800, 7);
                break;
            case 80:
                adjuster = new Curve(800, 12);
                break;
            case 81:
                adjuster = new Curve(800, 10);
                break;
            case 82:
                adjuster = new Curve(800, 2);
                break;
            case 83:
                adjuster = new Curve(800, 6);
                break;
            case 84:
                adjuster = new Curve(800, 11);
                break;
            case 85:
                adjuster = new Curve(800, 9);
                break;
            case 86:
                adjuster = new Curve(800, 1);
                break;
            case 87:
                adjuster = new Curve(800, 4);
                break;
            case 88:
                adjuster = new EasingCurve(800, 22);
                break;
            case 89:
                adjuster = new EasingCurve(300, 27);
                break;
            // Types 20, 27 and 29, negative types and any type above 89 land here.
            default:
                adjuster = new PassthroughEffect(1);
                break;
        }

        this.extraEffect = adjuster;
        // animated is read from the new adjuster right after the swap, so it matches the current
        // effect.
        this.animated = this.extraEffect.isAnimated();
        // Reruns the superclass configure with zero sizes, null arrays and false, once the new
        // adjuster is in place.
        this.configure(0, 0, (float[]) null, (float[]) null, (float[]) null, (CurvePoints) null, (ColorPair) null, 0, 0, false);
    }

    @Override
    public final String[] samplerNames() {
        return new String[]{"sTexture", "tTexture"};
    }

    @Override
    public final void applyUniforms(int index, int progress) {
        super.applyUniforms(index, progress);
        int clipIndex = DelegateBase.clipIndexAt(index, this.filterChain.clips2);
        int offset = this.filterChain.durationBefore(clipIndex);
        int duration = ((ClipItem) this.filterChain.clips2.get(clipIndex)).duration;
        boolean isLast = this.filterChain.isLastClip(clipIndex);
        this.extraEffect.onLayoutItem(index - offset, clipIndex, duration, isLast);
    }

    @Override
    public final String describeState(int index) {
        return super.describeState(index) + " [t" + this.effectType2 + "]";
    }

    /**
     * Fills textureIds[0] with first and textureIds[1] with second at level 0. Each texImage2D
     * applies to the texture bound just before it, so configure must have set textureIds and a GL
     * context must be current. The error check runs once, after both uploads.
     */
    public final void uploadBitmaps(Bitmap first, Bitmap second) {
        GLES20.glBindTexture(3553, this.textureIds[0]);
        GLUtils.texImage2D(3553, 0, first, 0);
        GLES20.glBindTexture(3553, this.textureIds[1]);
        GLUtils.texImage2D(3553, 0, second, 0);
        this.checkError(32);
    }
}
