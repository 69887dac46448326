package app.media;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import kotlin.Unit;

/**
 * The same static helpers as DensityUtil, reached under this name, plus the few names only this
 * one has.
 */
public abstract class AndroidCompat extends DensityUtil {

    public AndroidCompat(int type) {
        super(type);
    }

    public static final int checkSelfPermission(Context context, String permission) {
        return checkPermission(context, permission);
    }

    public static final void logWarning(String message) {
        logWarn(message);
    }

    public static final void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        requestPermissionsCompat(activity, permissions, requestCode);
    }

    public static final BitmapPair createTransitionPair(View view, ContextSettings settings, int inKind, int outKind) {
        return resolveAnimationPair(view, settings, inKind, outKind);
    }

    /** Runs action once the view is laid out: at once when it already is, else after the next layout. */
    public static final void runOnLayout(View view, Action action) {
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            action.apply(Unit.INSTANCE);
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                action.apply(Unit.INSTANCE);
            }
        });
    }
}
