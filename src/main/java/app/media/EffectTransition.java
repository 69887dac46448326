/*
 * Maps an index to a setter action on the animator that the given ContextSettings holds. apply
 * reads holder.animator on every call and casts it to LoaderAnimator. It builds the action for
 * index and applies it to the argument. A new action object is made each time and nothing is
 * cached.
 */
package app.media;

/**
 * One of the effect animations of an in or out animation, run on the settings' LoaderAnimator. index picks
 * it; each is the draw op that createDrawOp makes for the same animation kind.
 */
public final class EffectTransition implements Invokable {
    /**
     * Picks the case in step; it is fixed at construction.
     */
    public final int index;
    public final ContextSettings holder;

    public EffectTransition(ContextSettings contextSettings, int i) {
        this.index = i;
        this.holder = contextSettings;
    }

    @Override
    public final Object apply(Object obj) {
        // The result of the freshly built action is returned as is. A holder animator that is not
        // a LoaderAnimator fails the cast here.
        return step((LoaderAnimator) this.holder.animator).apply(obj);
    }

    public final Invokable step(LoaderAnimator animator) {
        // Indexes 0 to 14 give FloatSetterAction codes 13 to 29, skipping 14 and 25. For example,
        // index 11 gives 26.
        switch (this.index) {
            case 0:
                return new FloatSetterAction(13, animator);
            case 1:
                return new FloatSetterAction(15, animator);
            case 2:
                return new FloatSetterAction(16, animator);
            case 3:
                return new FloatSetterAction(17, animator);
            case 4:
                return new FloatSetterAction(18, animator);
            case 5:
                return new FloatSetterAction(19, animator);
            case 6:
                return new FloatSetterAction(20, animator);
            case 7:
                return new FloatSetterAction(21, animator);
            case 8:
                return new FloatSetterAction(22, animator);
            case 9:
                return new FloatSetterAction(23, animator);
            case 10:
                return new FloatSetterAction(24, animator);
            case 11:
                return new FloatSetterAction(26, animator);
            case 12:
                return new FloatSetterAction(27, animator);
            case 13:
                return new FloatSetterAction(28, animator);
            case 14:
                return new FloatSetterAction(29, animator);
            case 15:
                // Up to index 20 the code is index minus 15, then index minus 14, so 6 is skipped.
                // For example, 22 gives 8.
                return new FloatSetterAction2(0, animator);
            case 16:
                return new FloatSetterAction2(1, animator);
            case 17:
                return new FloatSetterAction2(2, animator);
            case 18:
                return new FloatSetterAction2(3, animator);
            case 19:
                return new FloatSetterAction2(4, animator);
            case 20:
                return new FloatSetterAction2(5, animator);
            case 21:
                return new FloatSetterAction2(7, animator);
            case 22:
                return new FloatSetterAction2(8, animator);
            case 23:
                return new FloatSetterAction2(9, animator);
            case 24:
                return new FloatSetterAction2(10, animator);
            case 25:
                return new FloatSetterAction2(11, animator);
            case 26:
                return new FloatSetterAction2(12, animator);
            case 27:
                return new FloatSetterAction2(13, animator);
            case 28:
                return new FloatSetterAction2(14, animator);
            default:
                // Any index outside 0 to 28, negatives included, ends here with code 15.
                return new FloatSetterAction2(15, animator);
        }
    }
}
