/*
 * Shows a toast with the given text, long or short by the flag.
 */
package app.media;

import android.content.Context;
import android.widget.Toast;

public abstract class ToastUtil {

    public static void show(Context context, String text, boolean longDuration) {
        Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
