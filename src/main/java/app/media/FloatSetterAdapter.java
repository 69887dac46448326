/*
 * Routes one float progress value to one of many effect setters on a LoaderAnimator, with the
 * branch fixed by the index given at construction. Most indices call a single animator method with
 * the raw value. Indices 8 to 10 instead update one field of the animator's shared EffectParams
 * and push the whole object to its renderer. After the chosen branch runs, apply returns
 * ResultCode.OK.
 */
package app.media;

/**
 * Forwards a float value to one of the animator's setters, chosen by index.
 */
public final class FloatSetterAdapter
implements Invokable {

  public FloatSetterAdapter(int index, LoaderAnimator target) {
    this.index = index;
    this.target = target;
  }

  @Override
  public final Object apply(Object value) {
    int i = index;
    // The value must be a Float; any other object throws ClassCastException and null throws
    // NullPointerException before any setter runs.
    float progress = ((Float) value).floatValue();
    switch (i) {
      case 0:
        target.setEffectAlpha(progress);
        break;
      case 1:
        target.animateAlphaStep(progress);
        break;
      case 2:
        target.setEffectSpin(progress);
        break;
      case 3:
        target.animateBounce(progress);
        break;
      case 4:
        target.animateJitter(progress);
        break;
      case 5:
        target.animateSlideVertical(progress);
        break;
      case 6:
        target.animateScaleSwap(progress);
        break;
      case 7:
        target.animateAlphaFade(progress);
        break;
      // Cases 8 to 10 share one sequence: prepareEffect runs first, the progress is reshaped by
      // ProgressCurve.map, and one field of the shared effectParams is overwritten before the
      // whole object is passed to the renderer, so the fields this case does not touch keep their
      // last values.
      case 8: {
        target.prepareEffect();
        // The mapped progress is scaled by ten, so a mapped value of 0.3 gives an intensity of 3.
        float intensity = ProgressCurve.map(progress) * 10.0F;
        EffectParams params = target.effectParams;
        params.intensity = intensity;
        target.renderer.update(params);
        break;
      }
      case 9: {
        target.prepareEffect();
        // The offset is a quarter of the animator's size scaled by the mapped progress; with size
        // 200 and a mapped value of 0.5 it is 200 * 0.5 / 4 = 25.
        float offset = ProgressCurve.map(progress) * target.size / 4.0F;
        EffectParams params = target.effectParams;
        params.primaryOffset = offset;
        target.renderer.update(params);
        break;
      }
      case 10: {
        target.prepareEffect();
        // Same offset rule as case 9, written to the secondary offset instead.
        float offset = ProgressCurve.map(progress) * target.size / 4.0F;
        EffectParams params = target.effectParams;
        params.secondaryOffset = offset;
        target.renderer.update(params);
        break;
      }
      case 11:
        target.animateStepScale(progress);
        break;
      case 12:
        target.animateCircleRevealScaled(progress);
        break;
      case 13:
        target.animateRectRevealDown(progress);
        break;
      case 14:
        target.animateSlideVerticalAlt(progress);
        break;
      case 15:
        target.animateRectRevealUp(progress);
        break;
      case 16:
        target.animateCircleRevealCentered(progress);
        break;
      case 17:
        target.animateCircleRevealTop(progress);
        break;
      case 18:
        target.animateCircleRevealLeft(progress);
        break;
      case 19:
        target.animateCircleRevealBottom(progress);
        break;
      case 20:
        target.animateLineReveal(progress);
        break;
      case 21:
        target.animateRectRevealRight(progress);
        break;
      case 22:
        target.animateRotationWobble(progress);
        break;
      case 23:
        target.animateRectRevealRightAlt(progress);
        break;
      case 24:
        target.animateRectRevealLeft(progress);
        break;
      case 25:
        target.animateRectGrow(progress);
        break;
      case 26:
        target.animateSlideHorizontal(progress);
        break;
      case 27:
        target.animateRectSlide(progress);
        break;
      case 28:
        target.animateRectDiagonal(progress);
        break;
      // Any index outside 0 to 28, negative ones included, falls through to the upward rect slide.
      default:
        target.animateRectSlideUp(progress);
        break;
    }
    return ResultCode.OK;
  }
  public final int index;
  public final LoaderAnimator target;
}
