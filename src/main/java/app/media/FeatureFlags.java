package app.media;

import android.app.ActivityManager;
import android.content.Context;

import com.talribex.videoeditor.App;

/**
 * What the device can afford: low-RAM devices get fewer transitions and no extra effects. An
 * instance holds the experimental image-loading features that are switched on, by class.
 */
public final class FeatureFlags {
    public final java.util.HashMap<Class, Object> flags = new java.util.HashMap<>();

    public static final boolean reducedTransitions = isLowRam();
    public static final boolean extendedEffects = !reducedTransitions;

    public static final boolean isLowRam() {
        App app = App.instance;
        if (app == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice();
    }
}
