/*
 * Configures one OpenGL ES 2.0 filter pass chosen by an integer kind. The constructor fixes how
 * many uniform slots the kind needs and stores its float parameter. loadLocations asks a
 * GlRenderer for each uniform location and, for kinds that sample a texture, loads that texture.
 * bindUniforms then sends the texture and parameter to GL. getVertexSource and getFragmentSource
 * return per-kind string constants, and usesBlend reports whether the kind wants blending. Every
 * method switches on the same kind field, so one value picks matching branches throughout. The
 * calls must come in order: construct, then loadLocations, then bindUniforms.
 */
package app.media;

import android.opengl.GLES20;

import com.talribex.videoeditor.App;

/**
 * Any int is accepted as a kind. Values outside 0 to 15 land in the default branches of every
 * method except the constructor. The constructor gives kind 16 its own branch, but that branch
 * matches its default, so kind 16 ends up set up like every other out-of-range kind.
 */
public final class ShaderFilterPass extends FilterPass {
    /**
     * Set once in the constructor and read by every override. It is written before the
     * constructor's switch because the kind 2 branch calls scaleValue, which itself switches on
     * this field.
     */
    public final int kind;
    /**
     * Holds uniform locations from loadLocations. Kinds 5 and 11 get one slot, holding the float
     * uniform. All other kinds get two: index 0 for the sampler and index 1 for the float. The
     * entries stay 0 until loadLocations runs, so calling bindUniforms first would upload to
     * location 0.
     */
    public final int[] uniformLocations;

    /**
     * i becomes the kind and f the starting value of params[0]. The super call passes 0 for kinds
     * 5 and 11 and 1 for the rest, matching the textures[0] slot that only the other kinds fill
     * and bind. params is cast to float[] and written at index 0. It must therefore already be a
     * float array of length at least one after super returns, or the cast or the store throws.
     */
    public ShaderFilterPass(int i, float f) {
        // kinds 5 and 11 bind no texture
        super((i == 5 || i == 11) ? 0 : 1);
        // Must precede the switch. If kind were still its default 0 when case 2 calls scaleValue,
        // scaleValue would take its default branch and store f unmapped.
        this.kind = i;
        // Each branch must assign uniformLocations because the field is final, then returns at
        // once. Only branches 2, 5 and 11 differ from the rest. Kind 0 and any value other than 1
        // to 16, negatives included, take the default branch and get two slots.
        switch (i) {
            case 1:
                uniformLocations = new int[]{0, 0};
                ((float[]) this.params)[0] = f;
                return;
            case 2:
                uniformLocations = new int[]{0, 0};
                ((float[]) this.params)[0] = scaleValue(0, f);
                return;
            case 3:
                uniformLocations = new int[]{0, 0};
                ((float[]) this.params)[0] = f;
                return;
            case 4:
                uniformLocations = new int[]{0, 0};
                ((float[]) this.params)[0] = f;
                return;
            // A one-slot array: for kind 5, index 0 is the float uniform, not a sampler.
            // bindUniforms and loadLocations both use index 0 alone for this kind, and index 1
            // does not exist.
            case 5:
                uniformLocations = new int[]{0};
                ((float[]) this.params)[0] = f;
                return;
            case 6:
                uniformLocations = new int[]{0, 0};
                ((float[]) this.params)[0] = f;
                return;
            case 7:
                uniformLocations = new int[]{0, 0};
                ((float[]) this.params)[0] = f;
                return;
            case 8:
                uniformLocations = new int[]{0, 0};
                ((float[]) this.params)[0] = f;
                return;
            case 9:
                uniformLocations = new int[]{0, 0};
                ((float[]) this.params)[0] = f;
                return;
            case 10:
                uniformLocations = new int[]{0, 0};
                ((float[]) this.params)[0] = f;
                return;
            // Same one-slot layout as kind 5. The float uniform lives at index 0, and no sampler
            // slot exists for this kind.
            case 11:
                uniformLocations = new int[]{0};
                ((float[]) this.params)[0] = f;
                return;
            case 12:
                uniformLocations = new int[]{0, 0};
                ((float[]) this.params)[0] = f;
                return;
            case 13:
                uniformLocations = new int[]{0, 0};
                ((float[]) this.params)[0] = f;
                return;
            case 14:
                uniformLocations = new int[]{0, 0};
                ((float[]) this.params)[0] = f;
                return;
            case 15:
                uniformLocations = new int[]{0, 0};
                ((float[]) this.params)[0] = f;
                return;
            case 16:
                uniformLocations = new int[]{0, 0};
                ((float[]) this.params)[0] = f;
                return;
            // Kind 0 arrives here too, so it gets the common two-slot array and an unmapped f,
            // like kinds 1, 3 and the others.
            default:
                uniformLocations = new int[]{0, 0};
                ((float[]) this.params)[0] = f;
                return;
        }
    }

    /**
     * Turns a raw value for parameter slot i into the stored value. Only kind 2 with slot 0 is
     * changed, by passing f with bounds 0.5f and 1.0f to MathUtil.mapToRange. Every other case
     * returns f untouched. For example, kind 2 with slot 1 and f = 0.3f returns 0.3f, and kind 7
     * with slot 0 and f = 0.3f also returns 0.3f.
     */
    @Override
    public float scaleValue(int i, float f) {
        switch (this.kind) {
            case 2:
                return i == 0 ? MathUtil.mapToRange(f, 0.5f, 1.0f) : f;
            default:
                // Every kind other than 2 reaches this branch, so scaleValue is the identity for
                // them whatever i is.
                return f;
        }
    }

    /**
     * Sends this pass's state to the current GL context. Textured kinds make a texture unit
     * active, bind textures[0] as a 2D texture there, point the sampler uniform at that unit and
     * upload params[0] as a float. Kinds 5 and 11 upload only the float. Both uniformLocations and
     * textures[0] come from loadLocations, so that method must have run for this kind first.
     */
    @Override
    public final void bindUniforms(int i, int i2) {
        // Each branch returns right away. All branches run the same four calls with unit 0, except
        // 5 and 11 (float only) and 8 (unit 3).
        switch (this.kind) {
            case 0:
                // 33984 is GL_TEXTURE0 and 3553 is GL_TEXTURE_2D. The 0 given to glUniform1i two
                // lines down must name the same unit as this glActiveTexture call, or the sampler
                // reads whatever texture is bound on another unit.
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(3553, this.textures[0]);
                GLES20.glUniform1i(this.uniformLocations[0], 0);
                // params[0] is read at bind time, not cached, so a value written to params[0]
                // after construction is what reaches the shader on the next bind.
                GLES20.glUniform1f(this.uniformLocations[1], ((float[]) this.params)[0]);
                return;
            case 1:
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(3553, this.textures[0]);
                GLES20.glUniform1i(this.uniformLocations[0], 0);
                GLES20.glUniform1f(this.uniformLocations[1], ((float[]) this.params)[0]);
                return;
            case 2:
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(3553, this.textures[0]);
                GLES20.glUniform1i(this.uniformLocations[0], 0);
                GLES20.glUniform1f(this.uniformLocations[1], ((float[]) this.params)[0]);
                return;
            case 3:
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(3553, this.textures[0]);
                GLES20.glUniform1i(this.uniformLocations[0], 0);
                GLES20.glUniform1f(this.uniformLocations[1], ((float[]) this.params)[0]);
                return;
            case 4:
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(3553, this.textures[0]);
                GLES20.glUniform1i(this.uniformLocations[0], 0);
                GLES20.glUniform1f(this.uniformLocations[1], ((float[]) this.params)[0]);
                return;
            case 5:
                // No texture work for kind 5: index 0 is the float uniform here, matching its
                // one-element array. Reading index 1 would throw.
                GLES20.glUniform1f(this.uniformLocations[0], ((float[]) this.params)[0]);
                return;
            case 6:
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(3553, this.textures[0]);
                GLES20.glUniform1i(this.uniformLocations[0], 0);
                GLES20.glUniform1f(this.uniformLocations[1], ((float[]) this.params)[0]);
                return;
            case 7:
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(3553, this.textures[0]);
                GLES20.glUniform1i(this.uniformLocations[0], 0);
                GLES20.glUniform1f(this.uniformLocations[1], ((float[]) this.params)[0]);
                return;
            case 8:
                // Kind 8 alone uses unit 3 (33987 is GL_TEXTURE0 + 3), and glUniform1i passes 3 so
                // the sampler reads that unit. Changing either number without the other makes the
                // sampler read a different unit.
                GLES20.glActiveTexture(33987);
                GLES20.glBindTexture(3553, this.textures[0]);
                GLES20.glUniform1i(this.uniformLocations[0], 3);
                GLES20.glUniform1f(this.uniformLocations[1], ((float[]) this.params)[0]);
                return;
            case 9:
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(3553, this.textures[0]);
                GLES20.glUniform1i(this.uniformLocations[0], 0);
                GLES20.glUniform1f(this.uniformLocations[1], ((float[]) this.params)[0]);
                return;
            case 10:
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(3553, this.textures[0]);
                GLES20.glUniform1i(this.uniformLocations[0], 0);
                GLES20.glUniform1f(this.uniformLocations[1], ((float[]) this.params)[0]);
                return;
            case 11:
                // Same float-only upload as kind 5. Kind 11 also has a single slot and no texture.
                GLES20.glUniform1f(this.uniformLocations[0], ((float[]) this.params)[0]);
                return;
            case 12:
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(3553, this.textures[0]);
                GLES20.glUniform1i(this.uniformLocations[0], 0);
                GLES20.glUniform1f(this.uniformLocations[1], ((float[]) this.params)[0]);
                return;
            case 13:
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(3553, this.textures[0]);
                GLES20.glUniform1i(this.uniformLocations[0], 0);
                GLES20.glUniform1f(this.uniformLocations[1], ((float[]) this.params)[0]);
                return;
            case 14:
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(3553, this.textures[0]);
                GLES20.glUniform1i(this.uniformLocations[0], 0);
                GLES20.glUniform1f(this.uniformLocations[1], ((float[]) this.params)[0]);
                return;
            case 15:
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(3553, this.textures[0]);
                GLES20.glUniform1i(this.uniformLocations[0], 0);
                GLES20.glUniform1f(this.uniformLocations[1], ((float[]) this.params)[0]);
                return;
            // Kind 16 and every value outside 0 to 15 bind on unit 0 with the two-slot layout.
            // Every constructor branch except 5 and 11 allocates that layout, so index 1 exists
            // here.
            default:
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(3553, this.textures[0]);
                GLES20.glUniform1i(this.uniformLocations[0], 0);
                GLES20.glUniform1f(this.uniformLocations[1], ((float[]) this.params)[0]);
                return;
        }
    }

    /**
     * Fills the slots bindUniforms reads. For each kind, the first name looked up through
     * glRenderer.uniformLocation goes to index 0 and the second to index 1. Textured kinds then
     * call a DelegateBase loader with this.program and a per-kind integer, and store this.program
     * in textures[0]. Kinds 5 and 11 look up one name and load nothing.
     */
    @Override
    public final void loadLocations(int i, GlRenderer glRenderer) {
        // Each branch returns after its own work. Kind 2 uses a different loader, 5 and 11 skip
        // textures, and the rest share one shape with different names and integers.
        switch (this.kind) {
            case 0:
                // Slot order matters: bindUniforms passes index 0 to glUniform1i as the sampler
                // and index 1 to glUniform1f as the parameter. Swapping the lookups would send
                // each value to the wrong uniform.
                this.uniformLocations[0] = glRenderer.uniformLocation("AHX");
                this.uniformLocations[1] = glRenderer.uniformLocation("AHW");
                DelegateBase.loadTexture(this.program, 72);
                // textures[0] receives this.program after the loader call, not a value returned by
                // it. bindUniforms later hands exactly this int to glBindTexture for unit 0.
                this.textures[0] = this.program;
                return;
            case 1:
                this.uniformLocations[0] = glRenderer.uniformLocation("AIU");
                this.uniformLocations[1] = glRenderer.uniformLocation("AIS");
                DelegateBase.loadTexture(this.program, 73);
                this.textures[0] = this.program;
                return;
            case 2: {
                this.uniformLocations[0] = glRenderer.uniformLocation("AJS2");
                this.uniformLocations[1] = glRenderer.uniformLocation("AJT");
                // App.instance is read each time this branch runs rather than kept in a field, so
                // the instance current at load time is passed to loadTextureFromApp along with
                // this.program.
                App app = App.instance;
                // Kind 2 is the only kind that loads through loadTextureFromApp with an App
                // argument. All other textured kinds use DelegateBase.loadTexture with just the
                // program and an integer.
                DelegateBase.loadTextureFromApp(app, this.program, 25);
                this.textures[0] = this.program;
                return;
            }
            case 3:
                this.uniformLocations[0] = glRenderer.uniformLocation("AJZ");
                this.uniformLocations[1] = glRenderer.uniformLocation("AKA");
                DelegateBase.loadTexture(this.program, 76);
                this.textures[0] = this.program;
                return;
            case 4:
                this.uniformLocations[0] = glRenderer.uniformLocation("AKC");
                this.uniformLocations[1] = glRenderer.uniformLocation("AKD");
                DelegateBase.loadTexture(this.program, 83);
                this.textures[0] = this.program;
                return;
            // One lookup only and no loader call, matching kind 5's one-slot array and a bind
            // branch that never touches textures[0].
            case 5:
                this.uniformLocations[0] = glRenderer.uniformLocation("AKE");
                return;
            case 6:
                this.uniformLocations[0] = glRenderer.uniformLocation("AOY");
                this.uniformLocations[1] = glRenderer.uniformLocation("AOZ");
                DelegateBase.loadTexture(this.program, 77);
                this.textures[0] = this.program;
                return;
            case 7:
                this.uniformLocations[0] = glRenderer.uniformLocation("ALH");
                this.uniformLocations[1] = glRenderer.uniformLocation("ALI");
                DelegateBase.loadTexture(this.program, 78);
                this.textures[0] = this.program;
                return;
            // Loads the same way as the other textured kinds. What sets kind 8 apart is in
            // bindUniforms, which binds the result on unit 3 instead of unit 0.
            case 8:
                this.uniformLocations[0] = glRenderer.uniformLocation("ALU");
                this.uniformLocations[1] = glRenderer.uniformLocation("ALV");
                DelegateBase.loadTexture(this.program, 80);
                this.textures[0] = this.program;
                return;
            case 9:
                this.uniformLocations[0] = glRenderer.uniformLocation("AFE");
                this.uniformLocations[1] = glRenderer.uniformLocation("AFD");
                DelegateBase.loadTexture(this.program, 66);
                this.textures[0] = this.program;
                return;
            case 10:
                this.uniformLocations[0] = glRenderer.uniformLocation("AMJ");
                this.uniformLocations[1] = glRenderer.uniformLocation("AMK");
                DelegateBase.loadTexture(this.program, 82);
                this.textures[0] = this.program;
                return;
            case 11:
                // Like kind 5, only the float uniform is located, and textures[0] is left unset
                // for kind 11.
                this.uniformLocations[0] = glRenderer.uniformLocation("APO");
                return;
            case 12:
                this.uniformLocations[0] = glRenderer.uniformLocation("AFO");
                this.uniformLocations[1] = glRenderer.uniformLocation("AFP");
                DelegateBase.loadTexture(this.program, 67);
                this.textures[0] = this.program;
                return;
            case 13:
                this.uniformLocations[0] = glRenderer.uniformLocation("AGD");
                this.uniformLocations[1] = glRenderer.uniformLocation("AGE");
                DelegateBase.loadTexture(this.program, 68);
                this.textures[0] = this.program;
                return;
            case 14:
                this.uniformLocations[0] = glRenderer.uniformLocation("AGL");
                this.uniformLocations[1] = glRenderer.uniformLocation("AGM");
                DelegateBase.loadTexture(this.program, 69);
                this.textures[0] = this.program;
                return;
            case 15:
                this.uniformLocations[0] = glRenderer.uniformLocation("AHA");
                this.uniformLocations[1] = glRenderer.uniformLocation("AGZ");
                DelegateBase.loadTexture(this.program, 70);
                this.textures[0] = this.program;
                return;
            // Kind 16 and all kinds outside 0 to 15 share these names and this loader integer.
            // Their constructor branches give them the two-slot array these two stores need.
            default:
                this.uniformLocations[0] = glRenderer.uniformLocation("AHJ");
                this.uniformLocations[1] = glRenderer.uniformLocation("AHI");
                DelegateBase.loadTexture(this.program, 71);
                this.textures[0] = this.program;
                return;
        }
    }

    /**
     * Kinds 4 and 6 report true. Every other kind returns the inherited usesBlend answer, so
     * changing the base class changes them all.
     */
    @Override
    public boolean usesBlend() {
        // Only two kinds differ from the inherited answer. Adding a kind that needs blending means
        // adding a case here too.
        switch (this.kind) {
            case 4:
                return true;
            case 6:
                return true;
            default:
                return super.usesBlend();
        }
    }

    /**
     * Returns one fixed string constant per kind and does nothing else: no state is read except
     * kind, and no result is null. Any kind outside 0 to 15 gets the default string.
     */
    @Override
    public final String getVertexSource() {
        switch (this.kind) {
            case 0:
                return "lwAAfz9DH1cTSHB/KytxOSAqXwtKAkdgWFAVdXAYX2prXS4oAF9CYkBVfBYUBX08BxdDQAAADi5yaxwaZ1UDC1xdBxU5dSh9K1UtLgE9RykqAkRUU2A4PBwAAAYLTw5cA09qcWFRYAo8BhNIen8CBHBoI0lycAAFJAIBAARASSEASCABEBIoIhIIACAED0tgORhNdgA4CDwIIAsOExotOgZCIBguHCIlA0xoTnkLJXJ9AQYNIC0ybgZ2BAAdUn0PblwiGwReVABdc0skHSVgVmo9DwcdKgIFHGUCZwxLKBpuHnI0dRMZJCsofnswBkgdFh52dgM4B0pYYGVvRRRmGU4ScTN0EhgjKideei8FRxwVHUdHDWElc0hQVV9uHnAjPnxhIx47QS16d05qWC5wRQVtRkYMYB9yR09UXk4dbzF0DhkgJmEQcQUIAQljWVZuals0LXtWTBpsHxctAQcKIWoHbCsxDgBUI3c5NBh+ChEOZAFuC00iGwRcXCI9DE9dZWpVZG5MflMXdgoFIigzOn1UcF40Vywlc0xMEmYqeGc2O0VUGHUofAJHCQQhJzI5fFNvXRRWKyRyS0sRZSRYZjU6RFMXdAgFHikwNjgGZzQ3ERlyMFtzcGA5Mhs7MgBPLDEqMlMqX1sfGCB6P1FZYU1bYm1CR09fZXBfZDM+TFNYdAwFDWddOFUQFi9oIhsjREIIXBsqeAM2ChdPXDEqMlMyd0wQFWgSRRolXkweKSQAQQdbGm0QZG46RGAmH3hTSSV6NQIbVC0mD2lnAUgdKDBuMGV6O0gdFh54dgM4B0oZYDZBEEpXKRUQJWYARxxZG28fXzBMAhIfGwo/DnAvdRFPGiAvUydtCEYWXDJrCB50An0bUCACAE06eUtZYnc5fBYhKA9KKyRyTEsPGjVUKDUMRk0hZw1MG2E3cEdKYmRqEGAlOUNQE2dqPmUBPQJPXCxyR0hFEhUOFm9mWHBuXRcQGHEvfEwpLicQaidcWBwVHUlHWmFpeUZRX2RsXGNuQ0hQYWZrCC5tdU9GIXcmMRMyehEKFjFuek8kLhlVAGwIEx5WYXdaY1I/Ex0nYlASDygzOgdCEGQ7VSMpCUJvXDE7RWNrfn0UIWI1e2o4DRchXmx0Q1JZXkwOYjg4VCEkHSVgVkhgX00mH3hTSRducw8IEGpgD2drdgcUEC1iLmAEBQIbJi0zbkdtRksMY2VweEwPZlsoKyRyTUNuBwdULWx0T0UTakE/IBkhezgGXl88IhsjRDoIay8oMGswQkpSYGhwfk02RUxRbSB0Cl4PZk4dcGxEWFVbYSVdZHk7flddLE9QV2BvdUJKXWRtD2ZtA0NOVmlweRs6QA9Pax5yNlxtRUwQbmp7VlNZXwRbYiY5fFVbH3tdZDRDSU9XakNMDWRrL0FMVGduWBlxPgJNaRxwL3RrQ0oJbGh5DlE4PgJZYB9welNZGFpbYmtBR01VaG9ZGjg/fU5ZYUZNVhdvdXpLZykmICsyfjoIaTY5Mhs8Ml11dmI7NAM+NAJZXjMselVLGVJTMDF0DhkgJmEjHGpFQ1ZdYkJHUSojK0xKXWRpWBlwOURMJR4mAV85QEVTFGxtd1oI";
            case 1:
                return "QQAAfz9DH1cTSHB4FAAAAFN3BgxSaU8iRR85Okwqc2oTSlcqQ0BDe2JQVAQJKSdGclxOAAABZW9XJwA7fS5OPQcACQALDhMaLToGQiAYLhwiJQNMaE55DCJyfQEGDSAtMm4GdgQAHVJ9EGpcIhsEXVQAXmBLJB0lX1ZqOhccFR1JP3Rkej59BmBecFlhbEFIU2Fmbn5lN0VKUl1rcndaAXkCXFItBAULJF0XEBhyN3xREB9td2c1CRZOWzB6A11bIXUABVgCcVkuOTlGGCMeM3QbNnRICl4ibXdaAXkCXFIuBAULJF0XEBhyNwpRJjE5WBo1BERRJh94U1EXazpEE1owOyReawQPCh9gM3owNHVKGVljADUMeXUTSBd5OEUaWCMKGVwwPRFPH2U7VXFtfQsHJFl6XFphbS1FU1xxMxEqNQMJRCUeJgBfaXQQTiJoP3lHe0IWVSRqQEBQU2tOVBlpdEJMWRxwVCg1CkYLWGUHTSJceEUPCBBpYGwFCDgRChJrYjBgBDITDBRuZBpRRwsEDGZkd0VNXWNPXWJqQEdSYGVtX2QwTBILE2w1EGYVIDtACR8YJCBdIz4THSdjDn5lAQwXT1pwcntqPEIWICplAgoHICsTGVQiPRRNGyE6VAI5PxQeKGV4DAshLm8JT3dobiQuODxKUlppcHVja0AWT2s4";
            case 2:
                return "ngAAfz9DH2dReBwbYBQIQgshKSpvW1ZqeBJ0GDtBTDwXSgBHYgBXYgBdZhY4BgEuVAEnRAEpVAEycRgvVAEHVAEPRAF9ODQTbXIddwAABwFOAABAEHINYAAAADwPQAAAcilAAAA5HHAAAA9WXTtJY3FrUWdjUDwOXVQPPj0KGWN3ODw7UncdRAcVbi8BDAtEeBMMfhwbSXQ6XR5Ub3VFIXALDhMaLToGQiAYLhwiJQNMaE55DSBpQwgLEBcqNzw/cAEOCidcCGF1ZhwNGhYzL1pyfl84Eho7MX5OKyx6FB8mLGdGVF1odVUZbQNFUmVpdwFha0AEUV5qewFQNHdMC206PXwFX1VheQdmBn4HYVclWB1zAXwaTy0KSxAgLSkNQg8pbBIiL3EPRBIna0gedAJ9G1AiNzAZR1VteVogb1IFWSgIDXE1dHxWVSs2VWBqPw4NEmQMBQ1mZXhGTyAraVUsJXNNTBYrJEZgQ3VKGW0eMTANejwCViVodkVNXGNJZRhsdlYHGhkvHV5qPwNRX2dBUFdceCtGBWkaLQ0jMDh9UhFkcnpjOUBFYRRoNzYCRwsEDGVkKgZKVV0EWCcmcUYaExt0VGQ8OkRQJh94UlFhcnBTBlopfQ8iIX0LTBJmNXhnNj5NVFl1KHwHR3cLCiAtbnpPE2FQWGBvPUJeEWUkaRpzcgkWVx1DAlVja3NJUFVxJFkoJ3JXCFwrKi9ifncAWVgdN3dabUIRZRYpKAUSUxlOHWBuPUVUW2B8EGRuTn4SEScGRw1hJXNIUFhnblRwIz58YRIlJDooMHVKCVxqcnpQOD1ZGxgxPAoQSxlbKCskck1DbgcVVC1sdE9FE2V7DBkVMmcBBFUyNxEZcjAGdnV6FzwRWAUGFBZ3OzQDPTxMWmt1ckVWY2xMWGVvQ0JeJB0lX1ZyY2JnBCleXCAZIXpAUGFvdWJmdTxHUmBvdgFsOz5JVGNsdQFVPT1ZHxggeTcNfXxifiQQTBAJEWppWmg4Qk9aZWVCTV5lb3xRU1hkc1xmckVDXyUeJgBXc2tldwUqFwwWb3dRUGNqckVaYGtTVmJ0QUpTVnI4Eho6MQd+eAtpD3BwNC17VVRnbldibUJRVl9kb3ptPElQT2sxKjJSKgB3cQQRNlleIhsEXVxvPUVQXmVyXG03PUxTZmlJVVJuJDQIBCFWOnsoKX0AYRMoN3QbNgUECVwmFxZhXgR3eCUmNHxKZhwNGhYzL2JgEic2VBo1BAMIWyVnZmsILRFBXRMjMA0qX2FXCR4tajBlenl+UhwNDBFzeWVHYxkpNngWSx4WEHEgBHoSVQltdV9CdwgVES41AxImLTV5XyAoMyBdCTpjTwBiFHVycAgCU20jJgpwR3cHGyIqKEEVFSRIEyokOFRsahsqHyZ0ckUJHy09CB8ZZgN7UB9zJRsqZwcACGFgPB0qcQACUnlmFndLdW1neQcsGUBcD2MIZxkuBEEaExt0VDBXBAUTFWVeS3pcaTNxa30LMHJeenNIB2sdMkFffncAWVg0FUEJd3lKcV4Ob0MNBX5xfiQBOFQWEyw3HyUndFYjJh94U0l0DRxAGRIadEsZa3YHFBAtYj9jbn4MCCVaLHoGdgQAHVIfcn0OGxcVShZqBn4HYVckIF8DBAEaJSwEPw1dNC17VlQpbBNhIjx7TVkbNgg1";
            case 3:
                return "BgAAfz9DH1cQCw4TGi06BkIgGC4cIiUDTGhOeQ0ncn0BBg0gLTJuBnYEAB1SfRJYXA";
            case 4:
                return "QgAAfz9DH1cTSHA5HicAACUQCSQAEgIkcAEUQAAgJE4DAkgAIARPaXBcb3E6HgtNARVuVxoCY30uMAQ8XgtBJH0/SQIgCw4TGi06BkIgGC4cIiUDTGhOeQ4Qcn0BBg0gLTJuBnYEAB1SfRJbXCIbBF5UAF5vSyQdJWBWakJHHBUdST8NZWZDDwgQamAeZnwHAAhiYHJ6YzhASFZeZnV8SEUHT1YleSpITx5xTl9zcD1DB15lNFYaOT8OX2BnQlFXXWV4Rk8QZ24eXmk4S1JbHHR6KjFND1deIgIyUDh7WlZne3hFSw9mThJeIkFHC2dob1loNTtDVl1meFBXG2ZxQFNaYyRdYyc5VRdfZiUKGzlAfmJebwQBTTR3T1YVZipJTw5vUVhhcD1DS15lbhBnNXNET1dqQ0wNZWsqQV0fHDUhKC4wDVVpNjkyGzwyXXUIYjs0Az40AhteMCgFEhgbE1x4XgNCHxEqbx9ze3YUGiUselFtWzFzDwgQaGgPKG0DRlRcYWt6KkN1D1QYdzk0GH4KEQ5kAW4LTSIbBFxcIgJHC1lnb1VfNQRWCSJnd1weGTY8DhUSaAVTKWsHAAhgYCY/ZWo+TFRZY3JBWnx5Ex4lK2Z6FGYzFxAYci9acgZfOBIaOzF+VlswegNdUyF5RAkZJiIgVSE5FhcULTg/Jig6AFhdHnV3SWs/AlltOg";
            case 5:
                // Kinds 5 and 11 are the two kinds without a sampler slot, and their vertex
                // strings are the shortest in this switch.
                return "AwAAfz4ACw4TGi06BkITIzANKl9RZWlp";
            case 6:
                return "DQAAfz9DHncwCAAAAX58IAsOExotOgZCIBguHCIlA0xoTnkSJnJrAgsaJVoyNARzCgwZUjMselRLdnBscTV0fFZVZXNdaDw9SVxgbklLV2N0eUlLZywvFRwvAwhEFSUyLiwoU2sBaw";
            case 7:
                return "BgAAfz9DH1cQCw4TGi06BkIgGC4cIiUDTGhOeQ8Vcn0BBg0gLTJuBnYEAB1SfRNgXA";
            case 8:
                return "BgAAfz9DH1cQCw4TGi06BkIgGC4cIiUDTGhOeQ8icn0BBg0gLTJuBnYEAB1SfRNtXA";
            case 9:
                return "BgAAfz9DH1cQCw4TGi06BkIgGC4cIiUDTGhOeQkScn0BBg0gLTJuBnYEAB1SfQ1bXA";
            case 10:
                return "PwAAfz9DH1cTSHB4MAAAAwVuDTNLDHpEOTtLVHBXHlQPRTpUdQQfXHUVICgKCjw2FwNAAAA5O3VjQDg8Lh1KHAEkCw4TGi06BkIgGC4cIiUDTGhOeRAXcn0BBg0gLTJuBnYEAB1SfRRiXCIbBF1UAF9iSyQdJV9WajoXHBUdST90cDQte1ZUZm5XYnA+SVdcZHR6ZjtASFNhaG0KFm93UkgjeTQBGlMsBg5oZnJHBhVjDVouAjpHHBUdSUcNYSUqRG1aLzpUYTMFABVWHHAvY2tABE9ZdTs0Az40EGUgJj8/GBEZVFIlbAgTG1kbbx9fMwgBCWNheE0cXy51Eh0lX2wfKiUBQhVcMW4wZXo7RWEXJzQwFCp4WxpgNXMFCxpdElgsagFHHVZyKBkmaAY7C2xqQ08PYG53UxUSKzYeJF8HAAhhYCQvKzAESiFbYjZ8FzcGTCJba25NT1UaSxBdZzt9UlUpbyVhbDpHF10yPlonKiMrS0JtBwtTLCVzTUQSYT5DHWtGPHFtMSoyUzJFTFRkanVKT1dmTllnbDtMUVZyOBIaOjEMYhEcCUcQJh8rDUoQZDkkLmpbSB0oM2t2bTY/Z1QoMjx3Wnx5Ex4lK2Z6TyZfDhQtZlpHHCYwbRAjaH4MTSBmYE0iLDZzSFBYZ25UYSM+FE1pNg";
            case 11:
                return "AwAAfz4ACw4TGi06BkITIzANKl9RanNp";
            case 12:
                return "PwAAfz9DH1cTSHB4MAAAAwVuDTNLDHpEOTtLVHBXHlQPRTpUdQQfXHUVICgKCjw2FwNAAAA5O3VjQDg8Lh1KHAEkCw4TGi06BkIgGC4cIiUDTGhOeQkccn0BBg0gLTJuBnYEAB1SfQ1nXCIbBF1UAF1kSyQdJV9WajoXHBUdST90cDQte1ZUZm5XYnA+SVdcZHR6ZjtASFNhaG0KFm93UkgjeTQBGlMsBg5oZnJHBhVjDVouAjpHHBUdSUcNYSUqRG1aLzpUYTMFABVWHHAvY2tABE9ZdTs0Az40EGUgJj8/GBEZVFIlbAgTG1kbbx9fMwgBCWNheE0cXy51Eh0lX2wfKiUBQhVcMW4wZXo7RWEXJzQwFCp4WxpgNXMFCxpdElgsagFHHVZyKBkmaAY7C2xqQ08PYG53UxUSKzYeJF8HAAhhYCQvKzAESiFbYjZ8FzcGTCJba25NT1UaSxBdZzt9UlUpbyVhbDpHF10yPlonKiMrS0JtBQ1TLCVzTUQSYT5DHWtGPHFtMSoyUzJFTFRkanVKT1dmTllnbDtMUVZyOBIaOjEMYhEcCUcQJh8rDUoQZDkkLmpbSB0oM2t2bTY/Z1QoMjx3Wnx5Ex4lK2Z6TyZfDhQtZlpHHCYwbRAjaH4MTSBmYE0iLDZzSFBYZ25UYSM+FE1pNg";
            case 13:
                return "BgAAfz9DH1cQCw4TGi06BkIgGC4cIiUDTGhOeQoRcn0BBg0gLTJuBnYEAB1SfQ5cXA";
            case 14:
                return "BgAAfz9DH1cQCw4TGi06BkIgGC4cIiUDTGhOeQoZcn0BBg0gLTJuBnYEAB1SfQ5kXA";
            case 15:
                return "QAAAfz9DH1cTSHB4FAAAAFN3BgxSaU8iRR85Okwqc2oTSlcqQ0BDe2JQVAQJKSdGcnlUAAADS08uTgRyelwdeg4AUgsOExotOgZCIBguHCIlA0xoTnkLDnJ9AQYNIC0ybgZ2BAAdUn0OcVwiGwRdVABda0skHSVfVmo6FxwVHUk/dGR6Pn0GYF5wWWFsQUhTYWZufmU3RUpSXWtyd1oBeQJcUi0EBQskXRcQGHI3fFEQH213ZzUJFk5bMHoDXVshdQAFWAJxWS45OUYYIx4zdBs2dEgKXiJtd1oBeQJcUi4EBQskXRcQGHI3ClEmMTlYGjUERFEmH3hTURdrOkQTWjA7JF5rBA8KH2AzejA0dUoZWWMANQx5dRNIF3k4RRpYIwoZXDA9EU8fZTtVcW19CwckWXpcWmFtLUVTXHEzESo1AwlEJR4mAF9pdBBOImg/eUd7QhZVJGpAQFBTa05UGWl0QkxZHHBUKDUKRgtYZQdNIlx4RQ8IEGlgbAQTOBEKEmtiMGAECQIKZFoQAVwBeQJcWm10Q1NZZFNYYG89SFZbY3RaX0IIAQliWQZcCxYxb34VDho1UxltCRMdWQR0ejACDUVQZmhxGlE4DBYgW3c5fBYhKA9KGGwKQxEXMGl3aDUKFB5bHQIBFyRlOEVtXmQ5JC5rQEhQX2ZreBs2DEVhLg";
            // Shared by kind 16 and every out-of-range kind, consistent with those kinds also
            // sharing the default branches of bindUniforms and loadLocations.
            default:
                return "QAAAfz9DH1cTSHB4FAAAAFN3BgxSaU8iRR85Okwqc2oTSlcqQ0BDe2JQVAQJKSdGcnlUAAADS08uTgRyelwdeg4AUgsOExotOgZCIBguHCIlA0xoTnkLF3J9AQYNIC0ybgZ2BAAdUn0PYFwiGwRdVABdbUskHSVfVmo6FxwVHUk/dGR6Pn0GYF5wWWFsQUhTYWZufmU3RUpSXWtyd1oBeQJcUi0EBQskXRcQGHI3fFEQH213ZzUJFk5bMHoDXVshdQAFWAJxWS45OUYYIx4zdBs2dEgKXiJtd1oBeQJcUi4EBQskXRcQGHI3ClEmMTlYGjUERFEmH3hTURdrOkQTWjA7JF5rBA8KH2AzejA0dUoZWWMANQx5dRNIF3k4RRpYIwoZXDA9EU8fZTtVcW19CwckWXpcWmFtLUVTXHEzESo1AwlEJR4mAF9pdBBOImg/eUd7QhZVJGpAQFBTa05UGWl0QkxZHHBUKDUKRgtYZQdNIlx4RQ8IEGlgbAQVOBEKEmtiMGAECQIKZFoQAVwBeQJcWm10Q1NZZFNYYG89SFZbY3RaX0IIAQliWQZcCxYxb34VDho1UxltCRMdWQR0ejACDUVQZmhxGlE4DBYgW3c5fBYhKA9KGGwKQxEXMGl3aDUKFB5bHQIBFyRlOEVtXmQ5JC5rQEhQX2ZreBs2DEVhLg";
        }
    }

    /**
     * Same selection as getVertexSource: a string constant per kind, never null, with kinds
     * outside 0 to 15 falling to the default. A kind's vertex and fragment strings come from the
     * branch with the same number in each method.
     */
    @Override
    public final String getFragmentSource() {
        // Each case returns immediately, so the switch has no fall-through between kinds, and any
        // kind without its own case gets the default string.
        switch (this.kind) {
            case 0:
                return "RwAAcgFuHXhRPWgROXgDbkwefAFgAAAIAnN0FAAASEwDAgABAkNmMAgBNwgIDAEABCUTKGoQAGIQWCAGABhcAABAACBBIGM5TAANBg5nXgpheGp4cW5eJAQPUyIhJnZzdQMVGFEiMj8CADVgcQR6CWB3WhBcGCUOEUobKzh6GE14an1zAllwUyl0MD0weTMEFCEdOm9hU2dcWWF4NAgaHTcIGCV3FUp1BxxWU1tyDxwuMTECEh8bOG15UWdaVWFxATkHM1ZneXF6dUlUYT1HbH1mXGdicHhRTCl4an1jfTlcbQFjBRYNMk4bDR4vK28KcT1gcQRdBlVQXkdZUVtXaHpwbHpSVVYzY3QKfXJ9GVd6DB5lN0VNX1p2BxhySD1gcQdsdUhaX0pKZnZecVdxZgphdFd4agFgAlltTmo3KTosbjMHDll8DiBeOUVTW1ljCWByaFRPXGdLSSZ1BxxWBRArSm1+ET5JVmFubAl5UWVaT3IEGX5OO01SXFx4CWBzWVRJbH1nSmt8E3JaawBgXSp3CWZJH2x6DB9zAHgBW1F8DiZdAnoDXVt+F1tKbV92VGFHTlNvABFvYG4HZlR3CWdHZn4Aaw8BXz9ebwhkcX1SQkpIZHQGHlVje1tJbH1sTGsEBHBaawRjGRIadDlMU1tneX5pQElJVWNwdQlYN0ZNUlxpdUhWVVJicwxTYXl1ZgpnfVV4agNiAllzTlt6DCZhRHYQG24pL0hIbggTVXQGHkRjdG5KZg";
            case 1:
                return "2gAAekI3W2A2e0JwAAAfbk1FBwECD2AAJAAgP29ZTQQFAgtkAEQAIDtvUUkEDQIPJgAEASAxYSAAcBgHe3Q/RzlIC3dkfyB4EBdvTX4FQQADfwJgUEk+EWAAD30DBgJzXGAQAGARIXgDcAYkByAhIAIHbGAAIEAUBA4bEAAgEFMgMBAAMEhIDxkQAhALCVAQAAARICQGAAQ+EANvQClICXdoHAQET3QPAgIHCEIAOAAABhQcBAg/AAEQAQFgQmJRBXwAAgAQHAggaABeYAAgCAIKCAwHAUAHO01gcAADECIlXj9+B2FXY3UAfXQOGWonKTIifgEORyghKQRATF5pZnQHEVMQEnsLISMHQCEaInw5ZHYDXyMcJEVDU2ZydXlmPktJVWRyd3tROT5aFxkiMQ4QHTcIGCV3FUp1CBVUDRRfY3UBbgRXU2RiPw8CVVBecHxpOHlhVF9NHF1vdVMgEgQVETFXaXZxb3ZGS1VoUFl3CltJGFhja35mNlRmcl8ubnlSOT5aJyEjLAIYGghBEiIGAh9UABJmXhceSm0ACz8DYV1ubEl5UmBaaHoHczdKTF5pVxtneUZdKnwOHxsSYXMCe3lHUFVfU1pjAlplUxdibXVpN0BecHxpLXhKPUNIZDErLXwMIgUSSxwDEAwpXgpidWghCVR3CltJCGtneHY0SlxvZHIFEX0DNVZoc2EgcUpQZxUHGCl7HGt9EQZKUVpfSl1kbVJkb10cbHdgOkFKaHoHczJJNUdNUm47CWFraQ4HD2k+YXMBagpicFl4a35icT9EYHADDQtgSlxmVHIFEHhKOUhKanwIAwEMFAASSxwDEAwpXgpiaWosCCUrNgQBV3NhBRcONQoDC2NjBxlpOQhLWWFmcEYVZwALEx4HQBEhLioOQ24BaWkrJgoQGyIfdRJgSlxyUyghKQJITF5oVxtpd0ZLVUUJZh4ACBMlXi8GEw8sQm0ACU4QCyguOUAeO1dFaHoRcUYGbkdHanwHdXpOXEVKVGN4W2t9BQYOCSYsGB8cclVDZngPb0QebEVFaHoCcQFOND5NEW5+EV9fIXwaICsJBlx4ZgpieFkuCBBoaFJkbFtqcXZhN3pYaHoEA0QGBAoVHBlvDEBjdWxNIht5UlJ1CBFFVFtgS1oeewgBCWJZBRcKRgoDC2RjBxlmN1ZocF9+EWBLZ1hqfHJXb3FcABJqTGh4a31kKE5cbgFnK3dmP04EFCEdOm9hVGRcWmF4LgUSDgxBbH5kXVpieTIAS24Bc1opfk5LU1VfBRcKNwZZVWVsfHgcTF5wVxt6CWFzWn5MU3ZfcVgcaHZLTGg1CBkqJjEFDFd6DR9me1FLYGZza3VhVGZNHG96eEZLKFhqfGN9XWt9EHYBTlV4a31kKDtJV1h0QTMlfHg9ERhjBxlxOQhdZmF1fk1IUlhqfGMJXGdid31RTCl4a3pzInMPTXADFXsrNkFVXmZkARFpWlJHanwMdkZSZEpUVHBXaXtiJgZabH5lCldeAlpsUxdjcQBiSlxsUGw5KzwUcDUJEFt+EWlQH1VeWWVKUWFaZApidFsqXmlkcUNQTit6DRx1anURT3IFF30TOENQW2hmA1lre1RJbH5kT1hkdntMTGh4a31kKE5cbgFnK3hgSlxuVRllcwJKTF5uUm47CWFzaVhwc11XaXtdeQpidGobDw4kMTlcbgFlc3tkOkFGYnIFDA0VcA4UHyYjeVxKbWB2Vyx7BFxcABJqUSBjU1pfaT8OYHADCwstbgwSHSQhdxRITF50VSojK0pKbWByWR1CUVhdZ3YMXm4BamkrJgoQGyIfdRJgSlxyUyghKQJITF5wVxZpeEZLVUUUZnZfamcrJCxNS24BaFh3ClhHZngCb35mMk5ecHx4PDUEPz1NYGxvc0ZWZUtNWWhNUlZlbHFUDRRfY3UBbgRXU2RiPw8CVVBecHxpOHlhVF9NHF1vdVMgEgQVETFXaXZxb3ZGS1VoUFl3CltJGFhja35mNlRmcl8ubnlSOT5aJx0kb1lrdkUJZ2NLSSZ1CBZWZHYDUBRgAlplUxdjdXtzB3gKGxc3BxltSEZNVltleEZPbWBrWR0/SlJlbHVabHhlClVgcj9EYC0jKnV5Ul1LCm1pengcTF5xZnQHE0YFVlhqdWN4SlxieUZ+ECEdHm0AE05MU1xha35mNlRmcV8ebnlIPENManwJdXpLVklPVHAUYXN9ez9+B2FfY3UDbFJkclt6DSBkOkFGYnIFDw1ITF5oVnQHEkFMWkhWVnZfamUYMTxHFhUaXxogOTl+GCNnNjUbNVRmcF8uLTJMTF5yUm4";
            case 2:
                return "IwAAcgUDD3AmHQESeww4aAxXegNGQEVEIQAAAAAKAAQORxtFYQANBg5oXgpjeGh4bAJkIk5MU2p6DiNme1ASDSowO0IGPVlHan0ReUQZEnpTUxkJFFgnanhHTFZlFWd3C2ZJDWwuKUYtfgYDWXVjBxpzPUEWDxdvb3sVIEUJV2VESVNiJgRabQNlBWkrJgoQGyIfdRJgSl1wWV0yKzNSM3gSHWEgc0hQVUBPDnBXagBxABhtS24HdVR3EGNDZnkPb35mNUFNX11sc3hMOUVUXmlmc0lQWEhPV2ZETFtiaj9+B2FfUFxobD9LV1tncwRkOTxGYhUuOX0TcndcFx02b3sVIEUUExhCYXQKbDsBBllXY3YLaUw";
            case 3:
                return "MAAAcgAHAWNGdG9waBoCfC9wLgpCfC9wbjIAfXgIFAQAAEAJAABgEBgAMAg4XS5xBCMADQYOaF4KY3xqX1NaY2g5TFNcHTZBYTM7TlVeHzhDSTRCAxwnZnJ7FSBSCBgldxVKdQkfVhgTMBciKSZDX01wBB55L252T09yBh99EzdFTVJcazpTCRkHAyBVV2oCcTMuEhgjKgheemhSZQBbMCkxajFUZwFfI3EATjQ+TRFuJDQIBCE3YnUOUxUQLTM+DAlfe0ptARs9EgsTa2sPA2JBAFNhaW54Tm1QCBMbJjg4CRkHAyBVV2tscWYKY3lYeGwEYQJbc05ebHEJeVNpWk9ZbHN8TjxGVFJdfhNaTVpIUmBfV2oBXXkKY3pqX0pdZG0/TFZkYm0PBEs+S1hicG8RamI+Wmp9FgVASl1FTllmR1VTXgAUW05baFNhYAJbc05qHTZBZnt6AGQfJT53BH0JTRwbIHMPCBBKSWwAbExrfhZ0Wm0GYE5tAgI6Vg";
            case 4:
                return "BwAANhNFQnAAMHkTHmIxMHtgbgd6VBozBUdmfhBrMSt8P152CWMpQhQ3VmpsXGZzWW1wQE8eHXhb";
            case 5:
                return "FQAANjtdTiAAACAAEAQAAAQAAgBnA0AAeRMeYjEwe2AbIRtUGjMFSRgXHG87Inc7Cwkmbm0ATj5OUllpc3tEUF9LWlxnR1FWYnAASlxkaVhiYm5IUV5fbXUHbzVBU19na3gFUUFBTV5mcn1MVmFKTVlmTlhjanIBTU9baFhjb3ZJUlpbZ3QBaEFIVlppZG8zE35DEhEWaXhGS1oKCQ5hV2tvXXk";
            case 6:
                return "aAAAe3MADzA2cW13YHQ6DzguCg4oQWBEe3A/RDgICW5HfkFDIC8qNXgXEQEYQgUHBhEOAGN9YSN1cDwGAD9fCwMJIiQfYAAoBEB/XR4LCUoEH0AAaAgAd10YCgsCBB9IAGAAIC1mcTwGAAADECIlXi8GEw8sQm0CD05IVl1oeH5oN04KFyksZUYGbkk/an4FBXsVIFIYERlKQGsABQZ8FiFyDxwuMTECEh8bOG15VFxaDCEwbRFrUUMSERZpCWhkVVIOGy0HQCEaIns5ZHgHXyMcJERDZnoDbAl5VFlaHhcfeXcOdA5Han4Nc1ltckUUExhCTmFdagpkaVsvS2cjMAkMRRYmMy8tKVRocW4wK0gVAQgFW3dlCWd7WA4HD2c+YXV7bDtFU1tgS1ope30LHSBZKjooagg9aHwIA0QGBAoVHBlvDEBje3BNIht5UlJ1ChBHC1lnUFVfbgRWEh8xNG0fdQN+HFF8ER1dAHoYHikwLUpmVFhwBWENBg5mZgpkalsaTlxkaTpJGGp6Dxh1dnwMT2JpcRFrVUBgdAJmA1lteFQPFSQ+UVhgABRlTm4DcFVxAlxoYh0jMnVpNz9ecn5mBxtuNFANDxgnPQYTTA4HD2k2YXUJewpkaWglCBEgNn4MRSYfJwJYSl5wZCghKQRITGBpVXQJFERjd2RNXGM/WxgaIzIPER5XCRkmIgY7ZnoKfjcfMVRoel8uAn1VNBFgdAR6CWN2WgpLbAFpTh1ecHZUIRMkFhIyAlxrYmBncHVgOkFKaHwPc0JJNT1QV2B+E2xQH0BLXWM/WygiJC0DGRsoQhMjMHIQRXAFFQkibztecgVpLQxOQD4ban4PBVltAUUJVXZhc1gcaHpHXisdDyAcPFJmdmxqcXpgMURLVHIHGX0IND9HWmFqCWN2Wn5KVWdESWUyLC59DSMlE0wdLQF8Gk96DyBzcnlFaHwPczJcOUpIJXQJGlVjd2tPDl9Xa31iIXJLUWg1CBkqJg1ccAJ2dHtlMTtOVV58ESNObT5JUWRrdDhjd2tPDl5AUlhdeUZ8FiFlFRQZfX4FHlcdNkFme3oAUyghKQNITGBvVXQJGURjd2lKV3ZlelNv";
            case 7:
                return "qgAAekA3W2BwAC9QMD5fJnt2fx5vdQBQACAYBAAADAABD18DfANAQF86N3g0DQE2PA9xTiICe0BwGAACAnwCBgBBfAFAICB8BFAQFDwGAEABIABAAAkJBxo0H3ABEAEBQGNQEg9wAAgGQHQhJgEHfABEASA5ZEwIAA4HAQIEADgAEAAAMAgYBgAAB3gHASESfCNAQE0+AWQgJlFAYCcAADAIAAA4DAQHC1gHAUADECIlXj9+B2FXY3h3fXQOGWonKTIifgEORyghKQRATGFlZiojK0xKXENRV2VCUVhdeTZ+CBctEB1WN3Z+WU96EBV1Sl9eYh8hKjkWeAY/ECAtKQ1CH3hcGRt6CiAiL2gAEB0ZF0weIkwJCxQjOTspKXkKFxMwZTICRgMFDh0zNQlCI3wFX1VXbGtmez9+B2FfUFxveD1LU1tndAZsPD9OVVp2BxxhPVJgdXRoCWRjXkRJXWNAYXZ1cHJab25gXW0DAk5DZnt6dXp5VVRGUV9xcBFsTFAIExsmODgJGQcDIFVXbGxxMy4SGCMqCF56aFJnbVswKTFqMVRpaF8ucX1QND5NHG4mMQALHTcIGCV3FUp1CwxWGBMwFyIpJkNfTXAGDHkvbnZPT3IIB30IN0NPUlxrL1MLFn4KHFV8DRoWM2hab3F0FxIvNQcOC2F9aw8FUT8UDRVtbRFsTEMCVWFtcEFQD1IOGy0HQCEaInw5ZHl8XyMcJEVDZnt7bw8FTD9ec3Vndn1JRlZranB+FF1dbWNjaCp7GR8qMS5LZ1V4bnRiN3Z+V1d6EA9mez9OVVpkc0JbTGFiZigjQA0YH3xTb11XbHJgNS58VVV4bm1kKD1MU1hicTVzSl9hZCYhPkQWfXpRbVt+FGBOI3wFXV1XbGtiIXRKUVZgUA9xAl1gYiYfJwJgSl9fU3IICXthV1lLWmFmA1lubVRid3pRYXZ6ez9+B2FfUGJncUhHU2VqdAVkN0lOWGhndn1JRlZrcHB+FFldFn1JbAJdTh1wbH1CHyAZX20DBz8OT3AGC3srM0VLYi8hMkMGBwgBZmRrdEBKXUVObAJdTh1daHBKUVp4bnJkMzpFV11ifksibztec3hpLQxOQD4bERV6CWRoWn5LbAJdThJecHZUIRMkFhIyKHJYVl1ma3VpN0Bec3hpLXhKM0ZNVnQKDkYKVUFTWV5RHhQbZgplalsaXlpraQ19B2x6EBRmaz1ec3hpKHlSOVAdDyAxLRQFDlRSWWI+SFtiawplalsaS1ZecT9IZnsAcTBhM0VLUGw5BxxhSAwFDWdlOnlOFHhNDhdCUVhdeQplampfY3h3bVJnbFhkBRoARFRpaG4yKzNUM1ZrcGEwc1luc0UJV3ZiZ1gXanlHTGh4bm1ofQgBCWNhcX5pPEpPXF1pdQBTREFPV19udUFdbWNiXXJXbGtfABVaVVpfVFpgAl1cV1l6EA9hRFRpbm5jBxxhPUJgdXRmcUZVV1htbHBXbGxxMy4SGCMqCF56aFJnbVswKTFqMVRpbl8ucQFOND5NC25+FFtfIXwaICsJBlx4Zgpla1kuCBBoaFJnbF0hb35mMjxLCWx8EhRdAHoYHikwLUpmVFhtc2ENBg5mZgplalsaTl1kaTpJB2p6EBV1AHgBW1l8EhJMTGFiVXQKDERTWkBcbAJcXSEaInxBVFtjU1picT9HVl1ifg8FSlBOVV5jbQFOOFZrcFxnb0lQWVhtcV4/W2sBAAZBZHl4T20DCDpFU19ucwdwNFRpbmwfOENdeH4YURcwO0QZEnpVU3ZiYVgnJitFVFtgTm0DCjpW";
            case 8:
                return "LQAAPXkfQVB0BXtxO1Q4aA93Jh9AYUAXa2B4DAB/OC4BAAAGCUBgUBgANztdZhMAfgoSHS9oABAdGRdMdw1iWBoVMjhDK25FYU9yCBt7F3B4UVEXMDtGFVhHT1ReRBNlHSgwAhRNHg8cGDUxXHECdjgzMX0JEA1jAG0RbGBBFg8Xb297FSBFCVdlRElTYiYEAg0VIBNMHS0BfBpPehAhdX14FhwnLisCZDNWa35fNC17VFR6FB9jeExaYmdxRwZoJQgRIDZ+DEUmHycCWEpfcWQoISkESExhcFV0ChpEY3hqTVxjP1sYGiMyDxEeVxkSGnQxXHEEawFEHmxHRVVibHgHTDlGVWFpaXVLWV5MTVxjP1trARN6VmR5DE1tAxVDSE1hZ20PBV1FR2h9EG4LYVdpXFF0ChxKT21jdVRfRFNVdQsdVAcgK1AfHiNOCQ8oYSdALDcGBQpdfBIkTn18AlV0Ch5BXQ";
            case 9:
                return "VgAAPA9xDjICdG9waDoCfA9wDhpCfCEAAGAAAAAADA4AAEADAAAAMAgAEAgAAAAABAAFACAQACA2cBx+AHAAHwFUIAd4JwAEDANAAAQAAAhDEABnO10gcAB8DRoWM2haaXN0FxIvNQcOC2F9aw9+Tj8UDRVtbTMTfkMSVWNrcEFQH1IIGCV3FUp1BRBWGBMwFyIpJkNfTXAACXkvbnZPTxUuOX0IN0VNUlxrL1MJGQcDIFVXZnJxMy4SGCMqCF56aFJhalswKTFqMXYQG18ecQBOND5NDG4kNAgEITdidgtTSGt6BXNaaXRiY3J+aUBOU2p6ChR1MURLVF9xenhKTGB0VGFzfEJjcl1cbHtdXVJlbHVHWWJgTG0CFjxJW2RjBRQARFRjb25jdn1NOUtUUl1+E21NWk1WVXZcaGV1BQ9WS1VfY3J8aU9MU1h4a35mMk1FT1l8DBZJRz1PV1xmB0BSWkBbU3ZcZlNdZwRaaXR0SlReAldiTm1qcXZ3MURLUGtjbXdhUVxIZVttdUFLaz9RWV5QSGt6BnFCTGh4aHRzaDlDZnUCbAxpNzxcT2JpbgpIMz1gb3tmBEBSWkBKal1GTlNuZgpfa1ZgS2cfKngEFk8wKTFsKVRyaG4yKzNUMwoFIigzOn1UcD9icXpCFxAYcHBaaXNjUlpfaT98USQfPEIue3hPa1l8DBVMAnoDW1t+Dl9OXEVKVGN3TB8aNz0PFhNpZlR3B1ZHHBUddXV5T1tJV19kbn0CN0ZNUm40LXtWTFh2bXINBg5oZnpOU1tmVGFrbj1NV2ZncgBtPkFJWGpuc35SQEpNVWRrcEJjAlhcbAtYXVJ1FAtGZAN4S1ZkeEZLXmdpbg8OSk4BGiVpODcDSAMJIlshOgxQH34EV3ZrYlgnJitFQ259ZlVx";
            case 10:
                return "fQAAfzkHGBVmACFgc2x+AnBICxNvQClEBXAfaBwyAB96BwAFD3FuMAgfYRgwFj8BOCAnXyBwAGF+GWQBKAxyDAFAIG84bjYwAAF+cBwAABtvSUFEcRoLcAA0BiA3bkEBBWESD2AAMAQgP29ETQVBIA9kAGAAID1ucHAFAEABYEAEBg8eNDYKQyQdBmBWAl10WWwdNkFjbAYRVFltc3kEfQlJDSYxcFMZEnpVS3ZieV1xZgplfGFkBh8qaTtJV1odNkFzbwANCSZbBxx6SAoFIigzOn1UcD9ieABCFxAYcHBabwdqUB9ibkFETl0sfjQleHQSR3IJBw0VcA4UHyYjeVxKbWRrVyx7BFxcABVyVlsfTlpmaTpJDWogMD0afTNedHN4OjUZAAsSD2UCb1lvdkMYERlISGsBGHtHBlllUlVfbnNWZnsUAUIeAggTGhdtCndhWF9LIBkheUBjeHFNXGM/SVgneQpmZGosCCUrNgQBV3NhBRsDNQoDC2NjBx1hN0ZNUlxrOlNjeVleIBsPFSAnJHpdS24FbFgtJnRNTXAHBnlpNzxGVSR2Bxx6SAoFIigzOn1UcD9ieABCFxAYcHBabwhjU1pfaT8DYHAHBQstbgwSHSQhdxRITGJpVSojK0pKbWRiV2ZESVNiJgRacG90FxIvNQcOC2F9aw8GUz8UDRVtbRFtTUFQV1xmdQBdI3wFXlVXbW1xABliSyQdBl9eAl11UXAHBXl5VlVGUGx8ExNOclJgdnZrL0JQYkxcGRt6CiAiL2gQCRFrQm0EBU4SCxNtazElagEOT3IMEHdhWFhIVWNrc0lQVUNSWV5RDhAZKD4HFE0uCBBqYFJoamwwKTFsMUFTWV1pe3tOP05XVWRrcFMQEnsLISMHQBEhLioOQ24FaGcgJzlccnNnNgpmPjwZaH4CAxFtUEMSU3QLDEYVVklPZjN7DR4aOgpmaWpoUFleaEJJUnAHCHsrMj1FWF9oBx1lOQhIU2VrcFMgGnwGFSsEEUobKzh6GE14b3RxKndDZnx9cTV0N0hGI3IJDg1hWFpNEV1+FVxQFEFTWXAUBhcoJERacHV0U1pjaDlMU1x6ERJmcDxHT2JpchFtUEMHUl1vdUFdKgUHEB8MDhtUJTUJBSJXY3kAe3oCTXAHCHsbRUFSUC18ExldTGJkVxZnCWVmWnlLXWNRHhAhMi4VZHoBX11kbTlDVl1mBRt8N3VGUVlsc3xhWFpNDFxneUZLZxUFHilTDhQtZiwMF1kuCBBqaDlDHBUdd3V5VllJaH4EcRFtVEFQV1xqCWVmVUFPXGBXbW5dbDsBBlloUFViAl5mTmo";
            case 11:
                return "CwAAPAcuTQNdZmcQYBh8DRoWM2haeHB0ShApND8OUBMsN3sgNHYQG18ebn5TOVADHCdrOgAFaQULJF15Ex5iMTB7TyQdBl9eAmZeUXAPB3l5XlZGU3IMFXhb";
            case 12:
                return "cgAAPXkfQVB0BXtwO1Q4aA93Jh9AYUAXAGoYDAAUDkwfAHAgCgNgUBA+YEAYBhMhIH0FACIRFyIAcAQKBBQEfQFAAQBDQQA4BAUaCA4nWUABB3hHEQELfAtIQAE+BWEAAH8gcEBReA0iAA98CwJCdztAIQBQfgoSHS9oABAdGRdMdwdaWBoVMjhDK25FYU9yAhV7F3B4UVEXMDtGFVhHT1ReRBNlHSgwAhRNHg8cGDUxXGt5djgzMX0JEA1jAG0RZlpBFg8Xb297FSBFCVdlRElTYiYEAg0VIBNMHS0BfBpPegoZdX14FhwnLisCZDNWZXhfNC17VFR6FB9jeExaYmdxRwZoLggQaWBSYXFsehIZYAB4AVpZfAwZTExbaVV0BBNBS2dYZ3djfV1regt2AU1eZVRnHS0BfBpPegobdTpBWA4eKydEQExbbWZjawMCCVRYZ3djCV5nZGxuP2RzBFAfcm5FTFxYNQUUBTd6Wmh3CHM3SzNWZXVhJXFGVVVSHxEiCgZKHiVwWml5ZRVqZHlGU0tVegoaZntPWlhfZEERZldDB2Z0BBRGClc/YnECRAhUYnFxVCETJBYSVip3Q2Z1BnFAdkZBVV5mYWsRZldDEmVwawFNWlUTYnEEUwINKGYKX29bKk9abndGRGBwABELYEpZa1Zfa30DUzRQYG8Aay9VY3JjTxNgPmFwAWwwQ1FgYWNyBGlMGQscLSltIm87Xm19aTgOXTlFU1pqY21ZaHhFFGdyRFFcaWdEWml7dAQPKmhSYXFdLHB7aTtIRmJyAhMNSExbbVhhbQBLVVVSYnECRAhndQUVRwtYX2NyA254RVNiYwUUBjJOG2h3CAMzDWwDEFF0DBRAY3JjSldlRExbYmcEWml2dBcSLzUHDgthfWsPflg/FA0VbW0RZldDElVka3BBUB9SYnEAUxUQLTM+DAlfe0ptfBA9EgsTa2sPflVBBVNiaW54Tn1QYG9+ejx9GyENFBFnWkhreg50EAkRaUptfA0/fVFgZ2x2ZntOXm16eDo1GQALEg9lAm9ZaHtDGBEZSEhregh0SlFWYFAUcQJXZWIkHzxCLnt4T2tZfAwfTAJ6A1tbfg5iTl1FSlRjfVtregoGDgkmLBgfHHJVQ2Z1CW9EHmxFRWh3B3EBTjQ+TRFuIToMXxoBGlMZCRRWKyQsTUtufWtYdwdbR2Z1BW9+ZjI/Xm0CZAE";
            case 13:
                return "ZAAAe3E7XWAAAA8weDoGOkFoexNvQClICXdoHAACfXgfQVgEBE9gaBgBPnwfdA4CAgd6BwAAQX4RcAQXXAUABgNvQClAIHcocABZfA0jAUN9A0JAcX4BYCAsfwJwEBE5QGA6XW4XMAMQIiVeLwYTDyxCbXwaTgAVJGEnQCw3BgUKXTIrM1MzQ1FaZXJzRlldTFVXY0ZXXGVncVQQHS8TTC0mdE9FcAAeCy9udlFPHyU+dxdweFJRdAQhQU4QChVZKH0DVmJvcUUHICtQJF97eQUNGCpjNCV4dBJHcgMHDRVwDhQfJiN5XEptXmVXLHsEXFwAD3NRIGNQXF9pPw5gcAEFCy1uDBIdJCF3FEhMXGNVKiMrSkptXmJXZkRPXGJncUcWaCAMFB8xMQISHxs4bXlQVVocFzQ6RRNwR2NRdAUMRBkSelNTdlx6WBxqdklMVmUKZ3cIU1gaFTI4QytuRWFPcgMKexdweFFRdAUKRFNaRlNZXj9OEm8nMgEMHlcJGSYiBjtmdnwBQh4CCBMaF20Kd2FSWUsgGSF5QGNycU8OYURQU11sK1RkdHpfIRw5BhEYFWsIdXlQV0keFx93d2FSWEtaYWx5RktVRQRmdl1jZykkQQ4ZIB1UcF4CWF9RJh8nAGBKWmBTYml0Ak40Pk0Rbio3EBNMDgcPaTZhcXp7P34HYV9jc3dsUmJnW3oLEWQ6QUZicgMHDRVwDhQfJiN5XEptXmVXLHsEXFwAEFpPXmVLVWQzTFxscXY4MzF9CRANYwBtEWdPQRYPF29vWWluQ1JZXj9OHW8AEFxgIh0bISwzdk1pV3oLEmQAeAFZWXwNE0w8Q0hSYTADWWltVBYRLgsWHRpwDUFkdHtOIxwkQ0NmdgBxQGQ6QUZQXyMBEWdNUhQPLDI9CwheW0lsfFpMIRoiekFkdH1QFGJxP0ROXSF+DwBMUBINKjA7QgY9WUdqegJzDwgQSUlsfFxODWBvdkJMWx9dbX0HThILE21rDwBKP15uc2cHF2M3Rk1SbiE6DFAffgRoIwAZUhgxPEcWFRpObX0HPw4NEmUFFX0yTg";
            case 14:
                return "PAAAekI3T0F+AWAgOV8CfAtCQB8uJXhHAQEafANIAB96BwAFD3FuMAgAAAAYAgMAAAEDAUA3AAA7WWQmQAAAAxAiJV4/fgdhV2NzAn10DhlqIi01IXkzBBQhHTpvYVJdXB4ZNjwOFRJJZVN2XWxWKyQsS0tufm1aKWxBSU5YZzYJIXJ6BhhRIjI/AgA1YHB8ejx9GyENFBFnWkhrewt0EAkRaUptfQw/A1FfZ2x2ZnBOBhEZJDZvB3cFAR5Tfg9iXyF8GiArCQZceGYKYG9ZLggQaGhSYnBdHG99ZjI8SwpsfA0YXQB6GB4pMC1KZlRYaHdhDQYOZmYKYGtZZ1BVX25yVmZ2AwFCHgIIExoXbQp3YVJhSyAZIXlAY3NgTVtjP0lYFnkKYG1qLAglKzYEAVdzYQUVBTUKAwtjYwcXajdFTVJcaylTY3NfXmx8XkpbYnB9RlFeaVdgb3tSYm5segsXYjpBT1xeaXYCVT9OWmp6CAVZaXZBUllnS01YZXB9TVxoeGl3czd2fllXegsWZEpaZlNyAxB7UTk+Wmp6CQVABh8LTmx8YUlUYnN8Uk5ufm1nGjMFWBMZMmsxK3w/FA0Vb20RZ1ZDElV0BRNGClhYaHZjeExbYmd0Wmp6YF0";
            case 15:
                return "eAAAPXkfQVB0BXtxO1Q4aA93Jh9AYUAXAHRsCEQACBQPRB8IMSBAcCkKMgBYJgA+ZkAFAWMSAGAAOhQUAgoEFAJuYEAKAXMYAAAIChQEAkoEFAJheAgAN3g0DQEDfBMGQGF+AWAgMH4GYABFfgFhAQN8I2AAdxtIFAAAfgoSHS9oABAdGRdMdwhlWBoVMjhDK25FYU9yBAd7F3B4UVEXMDtGFVhHT1ReRBNlHSgwAhRNHg8cGDUxXGwFdjgzMX0JEA1jAG0RaExBFg8Xb297FSBFCVdlRElTYiYEAg0VIBNMHS0BfBpPegskdX14FhwnLisCZDNWZ2pfNC17VFR6FB9jeExaYmdxRwZoLggQaWBSYnxPdic6GnYERWgADm1GBm5IR2p6EnNZaQJDYnIMP0lWZGx0SlFWcmNzDm54WGZ2EXE1YjpBUmIYKDUxFStWZgJwbnVTCRkHAyBVV2cEcW52VA0UX2NzDm4EWWJdb3UDXi9UZH5fLgINTkJFV1Ivfg9vUB9UYnINRBNXXAAQcFEgYVBcbmlMXGwHZysLeVBqSw9cYwcXdzl8SVdkcnBTIBIEFRFVAAdSdQYgRxZrdFBhanI3QWZ2EXFAdDdJT1xaNwcXeUh2Ah1bfg9vUB9ET2BpSElldQYhVktufntbZHBJTlhYdAUVEDcGWmh4E3NCSzNWZgFhMHFGUmRBYnIOP1trexZ2AWBufnlaHms5XGwHZyt3ZjpIR2h4FG4LHnACEw9TJy5AY3NuTx5zRFdabGRuWmoFZRVoc25IVFdYNQUVEkZ0ABtZfA0nTn1CTWBsb3BTY3NvXlN2XXlZYm4BTFZWcmNzDm4EWGZ2EXFAYzFUZH5fLm99UEM/YHAMZgNZaQRFCWh2XXdYHGlwWmoFZQpWZHFGRWZ2EmwJNkpadGQVKCc9ETNWbXxbfg9vS1hHT1dmRElldQYdVhgTMBciKSZDX01wAgV5L252T09yAx19EzdGTVJcazpTY3NsXiAbDxUgJyR6XUtuAGNYLSZ0TU1wARt7IDVES1BaaTgLYVJrXB4ZNjwOFRJJZVN2XmFWKyQsS0tufnlaGWxCSU5YZzYJeVBnWhwXNDpFE3BHY1F0BglEGRJ6U1N2XXRWZWxxQlEVcmNzDH0GAR4kLzYzak07Xm9yZzw1BD09YHAJaXhGS1VFCWZ2XXZnKSRBDhkgHVRwXgJZXFEmHycAYEpac1NiaW54TnJQAxwnejUCG1R6FB9hDQYOaGYKYHdZeGkCYgJYcVFgZ2x5WEpad1Bs";
            // Used by kind 16 and any value outside 0 to 15, which matches their shared default
            // branches elsewhere in the class.
            default:
                return "VwAAch8LXAA0AD8QOhwmQA0AQgRED1lQACA4ZEAYQAwBAQAfMCABIFtBAAAADQICBiEbQAB8eH9gWAQHe3Q/RzlAC3dkfyB4EBA/RDwAAF8CcEBNenc4IAAADQYOZ14KYWVqGw8OJDE5XHMEYSdALDcGBQpaZ3V9TDxDSGR0BgpGCmlYaW1jfUpbYnEEABAdGRdMdwlXWFZddCo6KGoIPWh5BAMATkZ+BlF0BgpGFWpUT11uSEZQdQcLRxZpdFBfbXU6F2Z3e3E1dUpbX1UZZm0RaE1DB1NhcnBTIBIEFRFVAAdSdQcLRxZrdFBeZng3QWZ3e3FAdDdFVllaNwcYaEh2Ah1bfhBaUB9ET11lTklldQcPVktuAGpbZHBJTlhYdAUWejd6Wmh5fXM3SzNWZ2thJXFGV1ZYaXFeUR4QITIuOQ0UX2N0eG4EWVNicHhzXkpbX1UkdwN9VEBNSCV0BhBVBA8LSWx9WE4dYWx8TltWcmN0fH05XG13aHF9cDxGRmJyBAh9CEhWZ2thJXJAY3RZTxNfRFVUdQcPQl4reGpucyR9fBMgYQUcDjFUZWlaZ3V9TDxDSGQcJy8BE0x9DhsXC0BrfAIGDgkmLBgfHHJVQ2Z3BG9EHmxFRWh5fXNCTDtDSFJhIAMBDBQAEkscAxAMKV4KYWdqLAglKzYEAVdzYQUWAzUKAwtjYwcYYjl8S1lhZnBGBWcACxMeB0ARIS4qDkNuAGdpKyYKEBsiH3USYEpbZ1MoISkCSExdYVcWaXdGS1VFBGZ2XmNnKSRBDhkgHVRwXgJZZVEmHycAYEpbYFNhaW54Tn1QYHF4ejx9GyENFBFnWkhrfAl0EAkRaUptfgY9S1NYYnE1c2wGEVUkIygNDnQORw0mMXULCg9DGBEZSUhrfAJ0WmtxY2N0e2k9XG14Yn4";
        }
    }
}
