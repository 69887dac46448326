package app.media;

import android.content.Context;
import android.widget.Toast;

/**
 * Flag 4 shows the toast for the long duration.
 */
public abstract class ToastHelper {

    public static void showToast(Context context, int resId, int flags) {
        Toast.makeText(context, resId, (flags & 4) != 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
