/*
 * A LoadingDialog built from a context and flags, adding nothing.
 */
package app.media;

import android.content.Context;

public final class ProgressDialog extends LoadingDialog {

    public ProgressDialog(Context context, int flags) {
        super(context, flags);
    }
}
