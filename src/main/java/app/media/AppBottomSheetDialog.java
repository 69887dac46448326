/*
 * Adds nothing: the constructor passes context and theme to BottomSheetDialog.
 */
package app.media;

import android.content.Context;

public class AppBottomSheetDialog extends BottomSheetDialog {
    public AppBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
