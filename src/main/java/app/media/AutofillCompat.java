/*
 * Static pass-throughs that read and set a View's autofill importance mode.
 */
package app.media;

import android.view.View;

public abstract class AutofillCompat {
    public static int getImportantForAutofill(View view) {
        return view.getImportantForAutofill();
    }

    public static void setImportantForAutofill(View view, int mode) {
        view.setImportantForAutofill(mode);
    }
}
