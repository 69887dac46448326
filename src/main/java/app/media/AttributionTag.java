package app.media;

import android.content.Context;
import android.os.Build;

public final class AttributionTag {
    /**
     * The package name that app-op checks are made for: the op package from API 29, the app's own
     * package before.
     */
    public static String get(Context context) {
        if (Build.VERSION.SDK_INT >= 29) {
            return context.getOpPackageName();
        }
        return context.getPackageName();
    }
}
