/*
 * Maps each LifecycleEvent ordinal to a case number: ON_RESUME 1, ON_PAUSE 2, ON_DESTROY 3, and 0
 * for every other constant. Each store catches NoSuchFieldError, so the table still builds when
 * one of those constants is missing at run time.
 */
package app.media;

// Ordinal lookup table for switches over LifecycleEvent.
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$app$media$LifecycleEvent;

    static {
        int[] is = new int[LifecycleEvent.values().length];
        try {
            is[LifecycleEvent.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LifecycleEvent.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LifecycleEvent.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$media$LifecycleEvent = is;
    }
}
