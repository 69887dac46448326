/*
 * Configures a GL filter pass in one of two forms. The constructor stores kind as type, fills
 * colors from a palette chosen by i, and puts one scalar into params[0]; kind 1 gets a six-float
 * palette and every other kind a three-float color. getProgramSource and getShaderSource supply
 * stored source strings by type. lookupLocations resolves uniform locations into uniformHandles,
 * and bindUniforms uploads colors and the scalar through those handles, so lookupLocations must
 * run first. The GL methods treat type 0 specially and every other type alike.
 */
package app.media;

import android.opengl.GLES20;

public final class ShaderProgram2 extends FilterPass {
   public final int type;
   public final int[] uniformHandles;
   public final float[] colors;

   /**
    * f is the scalar kept in params[0] and i picks the palette. kind sets type and the superclass
    * argument, which is 0 for kind 1 and 1 otherwise.
    */
   public ShaderProgram2(float f, int i, int kind) {
      super(kind == 1 ? 0 : 1);
      type = kind;
      float[] palette;
      switch (kind) {
         case 1:
            int paramIndex;
            uniformHandles = new int[2];
            // Each entry is two RGB triples with 8-bit channel values scaled to 0..1, for example
            // 47/255 ≈ 0.184. Any i outside 1 to 11 gets the default pair.
            switch (i) {
               case 1:
                  paramIndex = 0;
                  palette = new float[]{1.0f / 255.0f, 47.0f / 255.0f, 33.0f / 255.0f, 1.0f, 135.0f / 255.0f, 135.0f / 255.0f};
                  break;
               case 2:
                  paramIndex = 0;
                  palette = new float[]{1.0f / 255.0f, 47.0f / 255.0f, 33.0f / 255.0f, 250.0f / 255.0f, 145.0f / 255.0f, 209.0f / 255.0f};
                  break;
               case 3:
                  palette = new float[]{0.0f, 0.0f, 0.0f, 1.0f, 189.0f / 255.0f, 135.0f / 255.0f};
                  paramIndex = 0;
                  break;
               case 4:
                  palette = new float[]{10.0f / 255.0f, 2.0f / 255.0f, 61.0f / 255.0f, 1.0f, 135.0f / 255.0f, 135.0f / 255.0f};
                  paramIndex = 0;
                  break;
               case 5:
                  palette = new float[]{0.0f, 59.0f / 255.0f, 38.0f / 255.0f, 1.0f, 1.0f, 1.0f};
                  paramIndex = 0;
                  break;
               case 6:
                  palette = new float[]{39.0f / 255.0f, 1.0f / 255.0f, 63.0f / 255.0f, 1.0f, 230.0f / 255.0f, 115.0f / 255.0f};
                  paramIndex = 0;
                  break;
               case 7:
                  palette = new float[]{1.0f / 255.0f, 58.0f / 255.0f, 63.0f / 255.0f, 1.0f, 220.0f / 255.0f, 115.0f / 255.0f};
                  paramIndex = 0;
                  break;
               case 8:
                  palette = new float[]{47.0f / 255.0f, 0.0f, 0.0f, 161.0f / 255.0f, 1.0f, 243.0f / 255.0f};
                  paramIndex = 0;
                  break;
               case 9:
                  palette = new float[]{50.0f / 255.0f, 0.0f, 50.0f / 255.0f, 1.0f, 1.0f, 1.0f};
                  paramIndex = 0;
                  break;
               case 10:
                  palette = new float[]{0.0f, 46.0f / 255.0f, 47.0f / 255.0f, 1.0f, 243.0f / 255.0f, 161.0f / 255.0f};
                  paramIndex = 0;
                  break;
               case 11:
                  palette = new float[]{0.0f, 0.0f, 0.0f, 1.0f, 243.0f / 255.0f, 161.0f / 255.0f};
                  paramIndex = 0;
                  break;
               default:
                  palette = new float[]{0.0f, 23.0f / 255.0f, 31.0f / 255.0f, 1.0f, 1.0f, 1.0f};
                  paramIndex = 0;
                  break;
            }
            // paramIndex is 0 in every case, so kind 1 stores f unchanged in params[0].
            colors = palette;
            ((float[]) params)[paramIndex] = f;
            break;
         default:
            uniformHandles = new int[3];
            ((float[]) params)[0] = computeUniform(0, f);
            // An i from 0 to 5 selects a color; any other i, negative values included, gets the
            // last one.
            if (i == 0) {
               palette = new float[]{0.92f, 0.53f, 0.0f};
            } else if (i == 1) {
               palette = new float[]{0.0f, 0.7f, 1.0f};
            } else if (i == 2) {
               palette = new float[]{0.91f, 0.1f, 0.1f};
            } else if (i == 3) {
               palette = new float[]{0.97f, 0.89f, 0.1f};
            } else if (i == 4) {
               palette = new float[]{0.6f, 0.11f, 0.91f};
            } else if (i == 5) {
               palette = new float[]{0.0f, 0.76f, 0.694f};
            } else {
               palette = new float[]{0.0f, 0.31f, 1.0f};
            }
            colors = palette;
            break;
      }
   }

   @Override
   public final String getProgramSource() {

      // Type 0 gets the first stored string and every other type gets the second.
      switch (this.type) {
         case 0:
            return "WgAAekI3T0F+AWIgOV8KfBtGQB8uJXhHAQEaRAAAX2gcBABPcE4CAD94NwkAPQMUBhAeQXBwMU4BI1wBYixIAwBCAENEYHA/RDgoCB5jHEAFD3FuMAI3O1lgCgYAAxAiJV4/fgdhV2N5Cn10DhlqIi01IXkzBBQhHTpvYVhlXB4ZNjwOFRJJZVN2Y3lWKyQsS0tuBXVaKWxBSU5YZzYJIXJ6BhhRIjI/AgA1YHYFejx9GyENFBFnWkhrAhh0EAkRaUptBBQ/A1FfZ2x2ZnBOBhEZJDZvB3cFAR5TfhVqXyF8GiArCQZceGYKZnxZLggQaGhSaHhdHG99ZjI8SwpsfBMjXQJ6A11bfhVoTm1kcld2Y3JWZWxxVGR6CF8hHDkGERgVawh1eVZsSR4XH3d3YVhoTRxfbXVBS1p4XGwDZ10fGjc9DxYTaWZUdw5qRxwVHXV1eVZmSw9da3N4STl2WmoBEAUNCCUMFx4bSGRSdQwiRRoTG1RUdw5kSQhbaXF2YTd0WBQhMzZvF3B4U0l0CxtKXyN8BV9dV216YAAWak9uBXRYZ246VhIfMTRtL252UUdyCRwNF3B4U1EhJ0BAY3lqTx4deExrAhJ6RxYVGk5dZGk9XHIDZyV2c3UDFRhRMiszVCtWbH5TemcPCBBLSWwPV04dYAAiWlEVY2MGd25zR1ZdYn4PBlxQTlVeY20BTjhWbABcZ29JUFlYbgFeP1trAhIGQWR6C09tBBc6RVNlZAUbD0RUanduMCtIFQEIBVt3ZQlle1gOBw9nPmF3CGw7RVRbYEtaKXtSaHZsLilGLX4GA1l1YwcdeTcMBQ1lZQlldVp+TVxjP0lYHHkKZnVqLAglKzYEAVdzYQUbEjUKAwtjYwcdczl3S1phZnBGBWd6FB9jCQgNcSwyEksRKhZaKShzRxwVHXZ1eVZjSWh+DXERbV0+S2oBFnBT";
         default:
            return "EgAANjtdbiEwERwyOBw7XWAAAgMAeRMeYjEwe2AbIRtUGjMFSRgXHG87IgI7FA0Vbm0SbFlwTwdfABRmfV10TW0CZHtcEmd0EAkRakpuAw9sTgNbexAcFD1wSWl9CiEFfTRBBBkoZSsLFloKCQ5hDQYOZ2Z2S1RfbE5abXFGT1FdaXoAaTI8RlNzCBV4Ww";
      }
   }

   @Override
   public final void lookupLocations(int i, GlRenderer glRenderer) {
      // Handle slots are filled in the order bindUniforms reads them: for type 0 the sampler, the
      // scalar and the color; otherwise the palette array and the scalar.
      switch (type) {
         case 0:
            int uniformLocation = glRenderer.uniformLocation("AMY");
            uniformHandles[0] = uniformLocation;
            uniformHandles[1] = glRenderer.uniformLocation("AMX");
            uniformHandles[2] = glRenderer.uniformLocation("AYA");
            // The texture comes from the layer field and is checked by TextureUtils before it is
            // stored in textures[0] for binding.
            int textureHandle = this.layer;
            TextureUtils.checkTexture(textureHandle, 81);
            textures[0] = textureHandle;
            break;
         default:
            int defaultLocation = glRenderer.uniformLocation("BLN");
            uniformHandles[0] = defaultLocation;
            uniformHandles[1] = glRenderer.uniformLocation("BLO");
            break;
      }
   }

   @Override
   public final void bindUniforms(int i, int j) {
      switch (type) {
         case 0:
            // Binds textures[0] on the active unit and sets the sampler uniform to 0, then uploads
            // the scalar and the first three colors.
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            GLES20.glUniform1i(uniformHandles[0], 0);
            GLES20.glUniform1f(uniformHandles[1], ((float[]) params)[0]);
            GLES20.glUniform3f(uniformHandles[2], colors[0], colors[1], colors[2]);
            break;
         default:
            // Uploads six floats from colors, matching the length of the kind 1 palette.
            GLES20.glUniform1fv(uniformHandles[0], 6, colors, 0);
            GLES20.glUniform1f(uniformHandles[1], ((float[]) params)[0]);
            break;
      }
   }

   @Override
   public float computeUniform(int i, float f) {
      switch (type) {
         case 0:
            if (i == 0) {
               return (f * 3.0f) / 8.0f;
            }
            return f;
         default:
            return f;
      }
   }

   @Override
   public final String getShaderSource() {
      // As in getProgramSource, type 0 gets the first stored string and every other type gets the
      // second.
      switch (type) {
         case 0:
            return "CQAAfz9DH1cTeWAACw4TGi06BkIgGC4cIiUDTGhOeRAmcn0BBg0gLTJuBnYEAB1SfRRvXCEkChEkMXw5GhMbdEx3YFJW";
         default:
            return "BgAAfz4LTzIwCw4TGi06BkITIzANKl9SZnIKbiAILXZ7AxYjKGQ1DHl1E0h0CRZS";
      }
   }
}
