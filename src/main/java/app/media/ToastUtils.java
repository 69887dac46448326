/*
 * Forwards to ToastHelper.showToast, where flag 4 selects the long duration.
 */
package app.media;

import android.content.Context;

public abstract class ToastUtils {

    public static void showToast(Context context, int resId, int flags) {
        ToastHelper.showToast(context, resId, flags);
    }
}
