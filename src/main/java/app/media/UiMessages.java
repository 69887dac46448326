package app.media;

import android.content.Context;

public abstract class UiMessages {

    public static void show(Context context, int resId, int flags) {
        ToastHelper.showToast(context, resId, flags);
    }
}
