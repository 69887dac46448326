/*
 * A bottom-sheet dialog that passes its context and theme straight to AppBottomSheetDialog.
 */
package app.media;

import android.content.Context;

public class SheetDialog extends AppBottomSheetDialog {
    public SheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
