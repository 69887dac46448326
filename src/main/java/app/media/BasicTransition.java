/*
 * Picks one animation step by index and runs it on the holder's animator. apply casts
 * holder.animator to LoaderAnimator, builds the step with step, applies that step to its argument
 * and returns the step's result. A new step is built on each call, so nothing is kept between
 * calls.
 */
package app.media;

/**
 * One of the plain moves of an in or out animation, run on the settings' LoaderAnimator. index picks
 * it; each is the draw op that createDrawOp makes for the same animation kind.
 */
public final class BasicTransition implements Invokable {
    public final int index;
    public final ContextSettings holder;

    public BasicTransition(ContextSettings contextSettings, int i) {
        this.index = i;
        this.holder = contextSettings;
    }

    @Override
    public final Object apply(Object obj) {
        // A holder whose animator is not a LoaderAnimator throws ClassCastException here.
        return step((LoaderAnimator) this.holder.animator).apply(obj);
    }

    public final Invokable step(LoaderAnimator animator) {
        // The index selects a setter class and a code. For example, index 15 gives
        // FloatSetterAdapter(5), and any index outside 0 to 19, including a negative one, gives
        // FloatSetterAdapter(10).
        switch (this.index) {
            case 0:
                return new FloatSetterAction2(16, animator);
            case 1:
                return new FloatSetterAdapter(0, animator);
            case 2:
                return new FloatSetterAdapter(11, animator);
            case 3:
                return new FloatSetterAdapter(22, animator);
            case 4:
                return new FloatSetterAction(3, animator);
            case 5:
                return new FloatSetterAction(14, animator);
            case 6:
                return new FloatSetterAction(25, animator);
            case 7:
                return new FloatSetterAction2(6, animator);
            case 8:
                return new FloatSetterAction2(17, animator);
            case 9:
                return new FloatSetterAction2(18, animator);
            case 10:
                return new FloatSetterAction2(19, animator);
            case 11:
                return new FloatSetterAdapter(1, animator);
            case 12:
                return new FloatSetterAdapter(2, animator);
            case 13:
                return new FloatSetterAdapter(3, animator);
            case 14:
                return new FloatSetterAdapter(4, animator);
            case 15:
                return new FloatSetterAdapter(5, animator);
            case 16:
                return new FloatSetterAdapter(6, animator);
            case 17:
                return new FloatSetterAdapter(7, animator);
            case 18:
                return new FloatSetterAdapter(8, animator);
            case 19:
                return new FloatSetterAdapter(9, animator);
            default:
                return new FloatSetterAdapter(10, animator);
        }
    }
}
