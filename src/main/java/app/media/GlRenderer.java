/*
 * Renders one video frame onto a textured quad with OpenGL ES 2.0, layering an optional colour
 * filter, an effect, per-frame uniform values and a bitmap overlay drawn on a Canvas. configure()
 * picks filter and effect pass objects from numeric ids and records rotation, flip and transition
 * settings. createProgram() then builds and links a shader program from those choices, stores
 * attribute and uniform locations, and builds the overlay layers. drawFrame() runs once per frame,
 * pushing matrices and uniforms before drawing, and setParameter() changes values that later draws
 * upload. configure must come before createProgram because the shader source depends on the chosen
 * passes, and release() deletes the GL objects once.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.talribex.videoeditor.App;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;

public class GlRenderer {
  /**
   * Interleaved quad data: 80 bytes is 20 floats, so 4 vertices of 5 floats each (3 position, 2
   * texture coordinates), read in drawFrame with a 20-byte stride.
   */
  public final FloatBuffer vertexBuffer;
  /**
   * Holds both attribute and uniform locations in the fixed order createProgram adds them: 0
   * aPosition, 1 aTextureCoord, 2 uMVPMatrix, 3 uSTMatrix, and 4 uSTMatrix2 only when found;
   * drawFrame indexes by these positions.
   */
  public final ArrayList<Integer> attribLocations = new ArrayList<>();
  /**
   * One entry per name from samplerNames(), in the same order, with -1 where the shader lacks the
   * sampler; bindTexture uses entry 0.
   */
  public final ArrayList<Integer> uniformLocations = new ArrayList<>();
  public final float[] stMatrix = new float[16];
  public final float[] mvpMatrix = new float[16];
  public int textureId;
  public int program;
  public int vertexShader, fragmentShader;
  /**
   * Degrees, reduced modulo 360 in configure; updateMatrices only derives overlay mirroring for 0,
   * 90, 180 and 270.
   */
  public int rotation;
  public int sourceRotation;
  public boolean flipped;
  /**
   * Set at the start of createProgram; release() ignores calls until this is true.
   */
  public boolean prepared;
  public ResourceHolder overlay;

  /**
   * effectId records the filter id given to configure and effectType the effect id; both are only
   * reported through describeState.
   */
  public int effectId, effectType;
  public UniformState uniforms;
  public ColorPair layerParams;
  public FilterPass mainFilter;
  public FlaggedBase effect;
  public AbstractLayoutAdjuster extraEffect;
  /**
   * Sticky flag: configure only ORs into it, so once a pass needs it or a curve is given it stays
   * true; it is passed to fragment shader generation.
   */
  public boolean animated;
  public CurvePoints transition;

  /**
   * Allocated by configure only together with hasSecondTexMatrix.
   */
  public float[] overlayMatrix;

  /**
   * Set by configure for a transition curve or a rotated overlay; createProgram clears it again
   * when the linked shader has no uSTMatrix2.
   */
  public boolean hasSecondTexMatrix;
  /**
   * checkError only throws when this is true.
   */
  public boolean throwOnGlError;
  public boolean released;

  public GlRenderer() {
    // A direct buffer in native byte order is needed because GL reads it from native memory; 80
    // bytes fits 4 vertices of 5 four-byte floats.
    vertexBuffer = ByteBuffer.allocateDirect(80).order(ByteOrder.nativeOrder()).asFloatBuffer();
    vertexBuffer.put(MediaUtils.motionDirections).position(0);
  }

  /**
   * Returns whether the selected effect reports itself supported, or false when no effect is set.
   * A filter or effect is only replaced when its array is non-null and its id is positive; any id
   * outside the tables throws IllegalArgumentException.
   */
  public final boolean configure(int filterId, int effectId, float[] uniforms, float[] filter, float[] effect, CurvePoints curve, ColorPair param, int rot, int sourceRotation, boolean flipped) {
    boolean usesEffect = false;
    // The uniform state is only replaced when the array reports changes; otherwise the previous
    // UniformState stays.
    if (uniforms != null && UniformValues.hasChanges(uniforms)) {
      this.uniforms = new UniformState(uniforms);
    }
    if (filter != null && filterId > 0) {
      // An empty array becomes a single 0, so filter[0] can be read and the mix is 0.
      if (filter.length == 0) {
        filter = new float[1];
      }
      this.effectId = filterId;
      float mix = filter[0];

      // Exact ids are tested before the ranges. Ids 2 to 8 map to ShaderProgram2 with index
      // filterId - 2, so 5 gives 3; ids 500 to 511 use filterId - 500 and a second argument of 1,
      // so 503 gives 3.
      FilterPass pass;
      if (filterId == 12) pass = new ShaderFilterPass(11, mix);
      else if (filterId == 13) pass = new ShaderFilterPass(5, mix);
      else if (filterId == 23) pass = new ShaderFilterPass(9, mix);
      else if (filterId == 16) pass = new ShaderFilterPass(12, mix);
      else if (filterId == 17) pass = new ShaderFilterPass(13, mix);
      else if (filterId == 18) pass = new ShaderFilterPass(14, mix);
      else if (filterId == 19) pass = new ShaderFilterPass(15, mix);
      else if (filterId == 20) pass = new ShaderFilterPass(16, mix);
      else if (filterId == 21) pass = new ShaderFilterPass(0, mix);
      else if (filterId == 24) pass = new ShaderFilterPass(1, mix);
      else if (filterId == 25) pass = new ShaderFilterPass(2, mix);
      else if (filterId == 30) pass = new ShaderFilterPass(3, mix);
      else if (filterId == 31) pass = new ShaderFilterPass(4, mix);
      else if (filterId == 32) pass = new ShaderFilterPass(6, mix);
      else if (filterId == 33) pass = new ShaderFilterPass(7, mix);
      else if (filterId == 35) pass = new ShaderFilterPass(8, mix);
      else if (filterId == 37) pass = new ShaderFilterPass(10, mix);
      else if (filterId == 70) pass = new LookupFilter(filterId, mix);
      else if (2 <= filterId && filterId < 9) pass = new ShaderProgram2(mix, filterId - 2, 0);
      else if (41 <= filterId && filterId < 77) pass = new LookupFilter(filterId, mix);
      else if (500 <= filterId && filterId < 512) pass = new ShaderProgram2(mix, filterId - 500, 1);
      else throw new IllegalArgumentException();

      animated = animated || pass.requiresPass();
      mainFilter = pass;
    }
    if (effect != null && effectId > 0) {
      // An empty effect array becomes five zeros before it reaches the pass constructors.
      if (effect.length == 0) {
        effect = new float[5];
      }
      this.effectType = effectId;

      FlaggedBase pass;
      // Several ids build their pass without the effect array or with fixed mode arguments, so
      // those passes ignore the supplied values.
      switch (effectId) {
        default: throw new IllegalArgumentException();
        case 1: pass = new UniformEffect(6, effect); break;
        case 2: pass = new UniformEffect(20, effect); break;
        case 3: pass = new ShaderUniformEffect(23, effect); break;
        case 4: pass = new ShaderParameterProgram(effect, 0.0F); break;
        case 5: pass = new ShaderParameterProgram(effect); break;
        case 6: pass = new ShaderUniformEffect(3, effect); break;
        case 7: pass = new ShaderUniformEffect(16, effect); break;
        case 8: pass = new ShaderUniformEffect(15, effect); break;
        case 9: pass = new ShaderUniformEffect(18, effect); break;
        case 10: pass = new ShaderUniformEffect(8, effect); break;
        case 11: pass = new UniformEffect(7, effect); break;
        case 12: pass = new ShaderUniformEffect(1, effect); break;
        case 13: pass = new ShaderEffect(false, effect); break;
        case 14: pass = new ShaderUniformEffect(22, effect); break;
        case 15: pass = new ShaderUniformEffect(24, effect); break;
        case 16: pass = new ShaderUniformEffect(10, effect); break;
        case 17: pass = new UniformEffect(9, effect); break;
        case 18: pass = new ShaderEffect(true, effect); break;
        case 19: pass = new ModeEffect(0, 1); break;
        case 20: pass = new UniformEffect(15, effect); break;
        case 21: pass = new ShaderUniformEffect(29, effect); break;
        case 22: pass = new UniformEffect(22, effect); break;
        case 23: pass = new UniformEffect(19, effect); break;
        case 24: pass = new ShaderUniformSetter(effect); break;
        case 25: pass = new ShaderUniformEffect(6); break;
        case 26: pass = new ShaderUniformEffect(25); break;
        case 27: pass = new UniformEffect(23, effect); break;
        case 28: pass = new ShaderUniformEffect(4, effect); break;
        case 29: pass = new UniformEffect(8, effect); break;
        case 30: pass = new ModeEffect(0, 2); break;
        case 31: pass = new ShaderUniformEffect(14); break;
        case 32: pass = new UniformEffect(26, effect); break;
        case 33: pass = new ShaderUniformEffect(28, effect); break;
        case 34: pass = new UniformEffect(2, effect); break;
        case 35: pass = new UniformEffect(); break;
        case 36: pass = new ShaderUniformEffect(9); break;
        case 37: pass = new UniformEffect(27, effect); break;
        case 38: pass = new ShaderParameterProgram(effect, 1.0F); break;
        case 39: pass = new UniformEffect(17, effect); break;
        case 40: pass = new UniformEffect(3, effect); break;
        case 41: pass = new ShaderUniformEffect(27, effect); break;
        case 42: pass = new UniformEffect(18, effect); break;
        case 43: pass = new ShaderUniformEffect(12); break;
        case 44: pass = new UniformEffect(0, effect); break;
        case 45: pass = new UniformEffect(1, effect); break;
        case 46: pass = new ShaderUniformEffect(21, effect); break;
        case 47: pass = new ShaderUniformEffect(26, effect); break;
        case 48: pass = new UniformEffect(14, effect); break;
        case 49: pass = new UniformEffect(5, effect); break;
        case 50: pass = new ShaderUniformEffect(13, effect); break;
        case 51: pass = new UniformEffect(13, effect); break;
        case 52: pass = new ModeEffect(0, 0); break;
        case 53: pass = new ShaderUniformEffect(11, effect); break;
        case 54: pass = new UniformEffect(4, effect); break;
        case 55: pass = new ShaderUniformEffect(17, effect); break;
        case 56: pass = new ShaderUniformEffect(5); break;
        case 57: pass = new UniformEffect(11, effect); break;
        case 58: pass = new UniformEffect(10, effect); break;
        case 59: pass = new UniformEffect(21, effect); break;
        case 60: pass = new UniformEffect(16, effect); break;
        case 61: pass = new ShaderUniformEffect(0, effect); break;
        case 62: pass = new ShaderUniformEffect(7, effect); break;
        case 63: pass = new UniformEffect(24, effect); break;
        case 64: pass = new ShaderUniformEffect(19); break;
        case 65: pass = new UniformEffect(25, effect); break;
        case 66: pass = new ShaderUniformEffect(2, effect); break;
        case 67: pass = new ShaderUniformEffect(20); break;
      }
      animated = animated || pass.requiresPass();
      usesEffect = pass.isSupported();
      this.effect = pass;
    }
    // A non-null curve also marks the renderer animated.
    animated |= curve != null;

    // Matrices are rebuilt here only once a program exists; before that, createProgram calls
    // updateMatrices itself.
    int newRot = rot % 360;
    if (rotation != newRot) {
      rotation = newRot;
      if (program != 0) updateMatrices();
    }
    // Stored without a rebuild; createProgram reads it to decide whether width and height swap.
    this.sourceRotation = sourceRotation;
    if (this.flipped != flipped) {
      this.flipped = flipped;
      if (program != 0) updateMatrices();
    }
    // param must be non-null whenever curve is, since param.kind is read here. For kind 2, the
    // colour is zeroed first when the effect is supported, so kind 2 with colour 3 and a supported
    // effect ends with colour 0 and does not set animated here.
    if (curve != null) {
      transition = curve;
      layerParams = param;
      if (param.kind == 2 && param.color != 0x14) {
        if (usesEffect) param.color = 0;
        if (param.color == 3) animated = true;
      }
    }
    // && binds tighter than ||, so this is curve present OR (rot non-zero AND overlay present).
    // The raw rot is tested, so rot 360 counts although rotation becomes 0. A fresh zeroed matrix
    // is allocated each time.
    if (curve != null || rot != 0 && hasOverlay()) {
      hasSecondTexMatrix = true;
      overlayMatrix = new float[16];
    }
    return usesEffect;
  }

  /**
   * Passed as the last argument to fragment shader generation; non-final so a subclass can return
   * true.
   */
  public boolean usesCustomShader() {
    return false;
  }


  /**
   * The main filter gets the absolute position and the effect gets position - startTS. Does
   * nothing after release. The order is: program, attributes, matrices, clear, uniforms, texture,
   * draw, then cleanup.
   */
  public final void drawFrame(int position, int startTS) {
    if (released) {
      return;
    }
    GLES20.glUseProgram(program);
    // Position 0 and position 3 point the two attributes at their offsets inside each 5-float
    // vertex.
    vertexBuffer.position(0);
    GLES20.glVertexAttribPointer(attribLocations.get(0), 3, GLES20.GL_FLOAT, false,
      20, vertexBuffer);
    GLES20.glEnableVertexAttribArray(attribLocations.get(0));
    vertexBuffer.position(3);
    GLES20.glVertexAttribPointer(attribLocations.get(1), 2, GLES20.GL_FLOAT, false,
      20, vertexBuffer);
    GLES20.glEnableVertexAttribArray(attribLocations.get(1));

    // Indices 3, 4 and 2 are uSTMatrix, uSTMatrix2 and uMVPMatrix, following createProgram's
    // insertion order.
    GLES20.glUniformMatrix4fv(attribLocations.get(3), 1, false, stMatrix, 0);
    if (hasSecondTexMatrix) {
      GLES20.glUniformMatrix4fv(attribLocations.get(4), 1, false, overlayMatrix, 0);
    }
    GLES20.glUniformMatrix4fv(attribLocations.get(2), 1, false, mvpMatrix, 0);
    checkError(5);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

    applyUniforms(position, startTS);

    checkError(6);
    bindTexture();
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    checkError(10);
    GLES20.glDisableVertexAttribArray(attribLocations.get(0));
    GLES20.glDisableVertexAttribArray(attribLocations.get(1));
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    // glFinish blocks until all queued GL work for this frame completes.
    GLES20.glFinish();
  }

  /**
   * Binds the external OES texture to unit 2 when an overlay exists, otherwise unit 1, and points
   * sampler 0 at the same unit.
   */
  public void bindTexture() {
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + (hasOverlay() ? 2 : 1));
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
    GLES20.glUniform1i(uniformLocations.get(0), hasOverlay() ? 2 : 1);
  }

  public final boolean hasOverlay() {
    return overlay != null;
  }

  /**
   * Non-final so a subclass can add samplers; createProgram looks each one up in order, and the
   * count appears in describeState.
   */
  public String[] samplerNames() {
    return new String[]{
      "sTexture",
    };
  }

  /**
   * Used for uniforms that must exist: a missing name or a pending GL error throws GlException
   * code 12, unlike the optional lookups that store -1.
   */
  public final int uniformLocation(String k) {
    final int v = GLES20.glGetUniformLocation(program, k);
    if (v == -1) throw new GlException(k, 12);
    if (GLES20.glGetError() != GLES20.GL_NO_ERROR) throw new GlException(12);
    return v;
  }

  /**
   * Needs createProgram to have run first, because uniforms.locations is built there. Slots 0 to 8
   * are scalars, and slot 9 is a 24-float array; slots left at -1 are skipped.
   */
  public void applyUniforms(int position, int startTS) {
    if (uniforms != null) {
      for (int i = 0; i < 9; i++) {
        if (uniforms.locations[i] != -1) {
          GLES20.glUniform1f(uniforms.locations[i], uniforms.scalars[i]);
        }
      }
      if (uniforms.locations[9] != -1) {
        GLES20.glUniform1fv(uniforms.locations[9], 6 * 4, uniforms.vectors, 0);
      }
    }
    if (mainFilter != null) mainFilter.applyUniforms(position, rotation);
    if (effect != null) effect.applyUniforms(position - startTS, rotation);
    // Binds the overlay texture; the first frame allocates its storage with texImage2D, and the
    // uploaded flag prevents repeating this.
    if (overlay != null) {
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + overlay.textureUnit);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, overlay.program);
      GLES20.glUniform1i(overlay.textureLocation, overlay.textureUnit);
      if (!overlay.uploaded) {
        overlay.uploaded = true;
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, overlay.bitmap, 0);
      }
      // A recycled bitmap cannot be drawn, so this fails with code 39.
      if (overlay.bitmap.isRecycled()) {
        throw new GlException(39);
      }
      // Clears the canvas to transparent, then mirrors it around its centre by the scale factors
      // from updateMatrices.
      overlay.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
      overlay.canvas.save();
      overlay.canvas.scale(overlay.scaleX, overlay.scaleY, overlay.canvas.getWidth() / 2f, overlay.canvas.getHeight() / 2f);
      // Each layer draws only while it accepts the position; the active flag ensures a layer
      // leaving its range is released exactly once, not on every later frame.
      for (ScrubController layer : overlay.layers) {
        if (layer.accept(position, overlay.frameNumber)) {
          layer.active = true;
          layer.draw(overlay.canvas, position, overlay.frameNumber);
        }
        else {
          if (layer.active) {
            layer.active = false;
            layer.release();
          }
        }
      }
      overlay.canvas.restore();
      overlay.canvas.drawBitmap(overlay.bitmap, 0, 0, null);
      com.talribex.videoeditor.raw.a.w(overlay.bitmap, overlay.bitmap.getWidth(), overlay.bitmap.getHeight(), overlay.bitmap.isPremultiplied(), false);
      // Any GL error raised during the overlay work fails with code 34.
      if (GLES20.glGetError() != GLES20.GL_NO_ERROR) {
        throw new GlException(34);
      }
    }
  }

  /**
   * glGetError runs every time, which also clears GL's error flag, even when nothing is thrown.
   */
  public final void checkError(int id) {
    final int error = GLES20.glGetError();
    if (!released && error != GLES20.GL_NO_ERROR && throwOnGlError) throw new GlException(describeState(id), id);
  }

  /**
   * Builds the MVP matrix as identity, a z-rotation by -rotation, and an x-mirror when flipped.
   * The overlay factors are always ±1, so 1 / scale equals scale; rotation 90 unflipped gives
   * scaleX 1, scaleY -1. Other angles leave both at 1.
   */
  public final void updateMatrices() {
    Matrix.setIdentityM(mvpMatrix, 0);
    if (rotation != 0) {
      Matrix.rotateM(mvpMatrix, 0, -rotation, 0, 0, 1);
    }
    if (flipped) {
      Matrix.scaleM(mvpMatrix, 0, -1, 1, 1);
    }
    // Mirror factors for the overlay canvas, depending on rotation and flip
    float xScale = 1;
    float yScale = 1;
    if (rotation == 0) {
      xScale = flipped ? -1 : 1;
    }
    else if (rotation == 90) {
      yScale = flipped ? 1 : -1;
    }
    else if (rotation == 180) {
      xScale = flipped ? 1 : -1;
      yScale = -1;
    }
    else if (rotation == 270) {
      xScale = -1;
      yScale = flipped ? -1 : 1;
    }
    // The second texture matrix is only refreshed when enabled; 90 and 270 add a -90 degree
    // rotation between the two helper calls.
    if (hasSecondTexMatrix) {
      com.talribex.videoeditor.raw.a.e(0, overlayMatrix, null);
      if (rotation == 90 || rotation == 270) Matrix.rotateM(overlayMatrix, 0, -90, 0, 0, 1);
      com.talribex.videoeditor.raw.a.e(1, overlayMatrix, null);
    }
    if (overlay != null) {
      overlay.scaleX = 1 / xScale;
      overlay.scaleY = 1 / yScale;
    }
  }

  /**
   * Builds the diagnostic text attached to GlException messages for shader and state failures.
   */
  public String describeState(int id) {
    return id + " " + (transition != null && transition.isSmooth()) + " - " + (transition != null && !transition.isEmpty())
      + " - " + rotation + " - "
      + flipped + " - " + animated + " - " + hasSecondTexMatrix + " - " + (mainFilter != null)
      + "- " + (uniforms != null) + " - " + samplerNames().length + " - " + effectId + ' ' + effectType + ' ' + (layerParams != null ? "[c:" + layerParams.kind + ' ' + layerParams.color + ']' : "");
  }


  /**
   * Needs configure first. prepared is set before anything can throw, so release() still acts
   * after a failed build; the initial glGetError discards any stale error.
   */
  public final void createProgram(int width, int height, int origWidth, int origHeight, float streamScale, int textureId, int targetId, int overlayTextureId) {
    prepared = true;
    GLES20.glGetError();

    // streamScale -1 keeps the original size. Otherwise the shorter side is capped at 480 and the
    // other side derived: 1080x1920 at 0.5625 gives 480x853, and 1920x1080 at 1.7778 gives
    // 853x480.
    if (streamScale != -1) {
      if (origWidth < origHeight) {
        origWidth = Math.min(480, origWidth);
        origHeight = (int) (origWidth / streamScale);
      } else {
        origHeight = Math.min(480, origHeight);
        origWidth = (int) (origHeight * streamScale);
      }
    }

    // A source rotated 90 or 270 degrees swaps the sizes, so 853x480 becomes 480x853; the same
    // flag later picks height for the effect.
    boolean swap = sourceRotation % 180 != 0;
    if (swap) {
      int buff = origWidth;
      origWidth = origHeight;
      origHeight = buff;
    }

    this.textureId = textureId;

    int vertex = com.talribex.videoeditor.raw.a.h(hasSecondTexMatrix,
      transition != null ? transition.points : null);
    // A -1 shader id means failure and throws code 13.
    if (vertex == -1) throw new GlException(describeState(13), 13);
    vertexShader = vertex;

    // The shader gets a time input if any of the three passes is time driven.
    boolean timelineFlag = mainFilter != null && mainFilter.isTimeDriven()
      || effect != null && effect.isTimeDriven()
      || extraEffect != null && extraEffect.isTimeDriven();

    int gPoint = 0;
    int cPoint1 = 0;
    byte opacity = 0;
    float[] curve = null;
    // Kind 1 expands the colour into two gradient colours; any other kind uses one colour and
    // leaves the second at 0. layerParams is set alongside transition in configure.
    if (transition != null) {
      if (layerParams.kind == 1) {
        int[] params = AppUtils3.getGradientColors(layerParams.color);
        gPoint = params[0];
        cPoint1 = params[1];
      } else {
        gPoint = layerParams.color;
      }
      opacity = layerParams.kind;
      curve = transition.points;
    }

    // The fragment shader is assembled from every pass's key and source; an empty flag array
    // stands in when there is no uniform state.
    int fragment = com.talribex.videoeditor.raw.a.i(timelineFlag,
      uniforms != null ? uniforms.flags : new boolean[0],
      mainFilter != null ? mainFilter.getKey() : null,
      effect != null ? effect.getKey() : null,
      extraEffect != null ? extraEffect.getKey() : null,
      mainFilter != null ? mainFilter.getEncodedSource() : null,
      effect != null ? effect.getEncodedSource() : null,
      extraEffect != null ? extraEffect.getEncodedSource() : null,
      hasSecondTexMatrix,
      animated,
      hasOverlay(),
      effect != null && effect.isActive(),
      curve,
      origWidth,
      origHeight,
      opacity,
      gPoint, cPoint1, usesCustomShader());

    // Sets the shared DelegateBase.failed flag before throwing code 14.
    if (fragment == -1) {
      DelegateBase.failed = true;
      throw new GlException(describeState(14), 14);
    }
    fragmentShader = fragment;

    program = GLES20.glCreateProgram();
    if (program == 0) throw new GlException(8);

    GLES20.glAttachShader(program, vertexShader);
    if (GLES20.glGetError() != GLES20.GL_NO_ERROR) throw new GlException(3);

    GLES20.glAttachShader(program, fragmentShader);
    if (GLES20.glGetError() != GLES20.GL_NO_ERROR) throw new GlException(2);

    // A failed link deletes the program and throws code 7, including the state description.
    GLES20.glLinkProgram(program);
    int[] linkStatus = new int[1];
    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
    if (linkStatus[0] != GLES20.GL_TRUE) {
      GLES20.glDeleteProgram(program);
      throw new GlException(describeState(7), 7);
    }


    // Required attributes are added first, so they take indices 0 and 1.
    int v = GLES20.glGetAttribLocation(program, "aPosition");
    if (v == -1) throw new GlException("aPosition", 11);
    if (GLES20.glGetError() != GLES20.GL_NO_ERROR) throw new GlException(11);
    attribLocations.add(v);

    v = GLES20.glGetAttribLocation(program, "aTextureCoord");
    if (v == -1) throw new GlException("aTextureCoord", 11);
    if (GLES20.glGetError() != GLES20.GL_NO_ERROR) throw new GlException(11);
    attribLocations.add(v);

    // Indices 2 and 3, which drawFrame relies on.
    attribLocations.add(uniformLocation("uMVPMatrix"));
    attribLocations.add(uniformLocation("uSTMatrix"));

    for (String samp : samplerNames()) {
      v = GLES20.glGetUniformLocation(program, samp);
      uniformLocations.add(v >= 0 ? v : -1);
    }
    // uSTMatrix2 is optional; when absent the flag is cleared so drawFrame never reads index 4.
    if (hasSecondTexMatrix) {
      v = GLES20.glGetUniformLocation(program, "uSTMatrix2");
      if (v >= 0) attribLocations.add(v);
      else hasSecondTexMatrix = false;
    }
    // The initialized guard keeps repeated createProgram calls from duplicating layers. The bitmap
    // matches the output width and height, and overlay item types not listed below get no layer.
    if (overlay != null) {
      if (!overlay.initialized) {
        overlay.initialized = true;
        overlay.program = overlayTextureId;
        overlay.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        overlay.canvas = new Canvas(overlay.bitmap);
        for (Overlay item : overlay.timeline.overlays) {
          if (item instanceof ShadowStyle) {
            overlay.layers.add(new ShadowLayer((ShadowStyle) item, width, height));
          } else if (item instanceof UriItem) {
            overlay.layers.add(new BitmapLayer((UriItem) item, width, height));
          } else if (item instanceof ColorItem) {
            overlay.layers.add(new PlaybackLayer((ColorItem) item, width, height, overlay.timeline.getFps()));
          } else if (item instanceof AudioItem) {
            AudioItem audio = (AudioItem) item;
            AudioLayer layer = new AudioLayer(audio, width, height);
            Context context = App.instance;
            int iconIndex = audio.value.getIntValue();
            // mutate() gives this layer its own drawable state, so tint and alpha do not change
            // other users of the same resource.
            Drawable drawable = context.getDrawable(iconIndex >= 15 ? -1 : IconDrawables.ids[iconIndex]).mutate();
            drawable.setBounds(layer.bounds);
            if (audio.colorPair.isEnabled()) {
              drawable.setTint(audio.colorPair.color);
            }
            drawable.setAlpha(layer.paint.getAlpha());
            layer.drawable = drawable;
            overlay.layers.add(layer);
          } else if (item instanceof IconItem) {
            overlay.layers.add(new IconLayer((IconItem) item, width, height));
          }
        }
        // Added after all other layers, so it is drawn on top; an icon item whose iconId is -1
        // counts as no icon.
        if (overlay.timeline.hasFrames()) {
          // Only the first icon item decides the flag
          int iconIndex = -1;
          for (Overlay item : overlay.timeline.overlays) {
            if (item instanceof IconItem) {
              iconIndex = ((IconItem) item).iconId;
              break;
            }
          }
          overlay.layers.add(new FlagLayer(width, height, iconIndex != -1));
        }
      }
      // Looked up on every call, because each program has its own uniform locations.
      overlay.textureLocation = uniformLocation("oTexture");
    }
    // Runs now that the program exists; the texture matrix is then built from the transition
    // points.
    updateMatrices();
    com.talribex.videoeditor.raw.a.e(0, stMatrix, transition != null ? transition.points : null);
    com.talribex.videoeditor.raw.a.e(1, stMatrix, null);
    // Names are matched to flags by index; unflagged or missing slots stay -1, and applyUniforms
    // skips them.
    if (uniforms != null) {
      final String[] letters = {"AQC", "AQD", "AQE", "AQI", "AQF", "AQB", "AQA", "AQH", "AQJ", "AQK"};
      uniforms.locations = new int[10];
      Arrays.fill(uniforms.locations, -1);
      for (int i = 0; i < 10; i++) {
        if (uniforms.flags[i]) {
          int location = GLES20.glGetUniformLocation(program, letters[i]);
          uniforms.locations[i] = location >= 0 ? location : -1;
        }
      }
    }
    // The main filter receives targetId before binding its uniforms; the effect gets height
    // instead of width for rotated sources.
    if (mainFilter != null) {
      mainFilter.index = targetId;
      mainFilter.bindUniforms(width, this);
    }
    if (effect != null) {
      effect.bindUniforms(swap ? height : width, this);
    }
  }

  /**
   * t selects the target: 3 extra effect, 2 effect, 1 main filter, 0 uniform state; v2 is the
   * parameter index. A missing target breaks out and returns false.
   */
  public final boolean setParameter(float v, int t, int v2) {
    switch (t) {
      case 3: {
        if (extraEffect != null) return extraEffect.setValue(v2, v);
        else break;
      }
      case 2: {
        if (effect != null) return effect.setValue(v2, v);
        else break;
      }
      case 1: {
        if (mainFilter != null) return mainFilter.setValue(v2, v);
        else break;
      }
      case 0: {
        if (uniforms != null) {
          // Indices below 12 need their flag; with 10 flags, v2 = 10 fails both tests and returns
          // false. Indices 12 and up write vectors[v2 - 12] when slot 9 is enabled, so 14 writes
          // vectors[2].
          if (v2 < 12 && v2 < uniforms.flags.length && uniforms.flags[v2]) {
            uniforms.scalars[v2] = UniformState.convert(v2, v);
            return true;
          }
          if (v2 >= 12 && uniforms.flags[9]) {
            uniforms.vectors[v2 - 12] = UniformState.convert(v2, v);
            return true;
          }
        }
      }
    }
    return false;

  }

  /**
   * Acts at most once, and only after createProgram has started. Passing false marks the renderer
   * released without deleting GL objects; ids are zeroed after deletion.
   */
  public final void release(boolean release) {
    if (prepared) {
      if (released) return;
      released = true;
      if (release) {
        GLES20.glDeleteProgram(program);
        program = 0;
        GLES20.glDeleteShader(vertexShader);
        vertexShader = 0;
        GLES20.glDeleteShader(fragmentShader);
        fragmentShader = 0;
      }
    }
  }

}
