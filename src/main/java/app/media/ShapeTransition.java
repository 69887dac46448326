/*
 * Turns an index into a draw-op adapter bound to a LoaderAnimator and applies that adapter to the
 * argument. apply reads the animator from the ContextSettings on every call, so it uses whatever
 * animator the settings hold at that moment. step builds a new adapter on each call. Indexes 1 to
 * 17 give a FloatSetterAdapter, and 18 to 28 give a FloatSetterAction. Every other index,
 * including 0 and negatives, falls to the default, which gives FloatSetterAction kind 12.
 */
package app.media;

/**
 * One of the shape reveals of an in or out animation, run on the settings' LoaderAnimator. index picks
 * it; each is the draw op that createDrawOp makes for the same animation kind.
 */
public final class ShapeTransition implements Invokable {
    /**
     * Chosen once at construction. It selects the branch in step every time apply runs.
     */
    public final int index;
    public final ContextSettings holder;

    public ShapeTransition(ContextSettings contextSettings, int i) {
        this.index = i;
        this.holder = contextSettings;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast needs holder.animator to be a LoaderAnimator when apply runs, or a
        // ClassCastException is thrown.
        return step((LoaderAnimator) this.holder.animator).apply(obj);
    }

    /**
     * The kinds do not follow the index order. For example, index 8 gives adapter kind 20 and
     * index 9 gives kind 16, so each pair must be kept exactly as listed.
     */
    public final Invokable step(LoaderAnimator animator) {
        switch (this.index) {
            case 1:
                return new FloatSetterAdapter(12, animator);
            case 2:
                return new FloatSetterAdapter(13, animator);
            case 3:
                return new FloatSetterAdapter(14, animator);
            case 4:
                return new FloatSetterAdapter(15, animator);
            case 5:
                return new FloatSetterAdapter(21, animator);
            case 6:
                return new FloatSetterAdapter(23, animator);
            case 7:
                return new FloatSetterAdapter(24, animator);
            case 8:
                return new FloatSetterAdapter(20, animator);
            case 9:
                return new FloatSetterAdapter(16, animator);
            case 10:
                return new FloatSetterAdapter(17, animator);
            case 11:
                return new FloatSetterAdapter(18, animator);
            case 12:
                return new FloatSetterAdapter(19, animator);
            case 13:
                return new FloatSetterAdapter(27, animator);
            case 14:
                return new FloatSetterAdapter(26, animator);
            case 15:
                return new FloatSetterAdapter(25, animator);
            case 16:
                return new FloatSetterAdapter(28, animator);
            case 17:
                return new FloatSetterAdapter(29, animator);
            case 18:
                // From here on the result is a FloatSetterAction, starting with index 18 mapped to
                // action kind 0.
                return new FloatSetterAction(0, animator);
            case 19:
                return new FloatSetterAction(1, animator);
            case 20:
                return new FloatSetterAction(2, animator);
            case 21:
                return new FloatSetterAction(4, animator);
            case 22:
                return new FloatSetterAction(5, animator);
            case 23:
                return new FloatSetterAction(6, animator);
            case 24:
                return new FloatSetterAction(7, animator);
            case 25:
                return new FloatSetterAction(8, animator);
            case 26:
                return new FloatSetterAction(9, animator);
            case 27:
                return new FloatSetterAction(10, animator);
            case 28:
                return new FloatSetterAction(11, animator);
            default:
                return new FloatSetterAction(12, animator);
        }
    }
}
