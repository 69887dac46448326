/*
 * Helpers for bottom sheets that set the dialog theme and reach the host activity or context.
 */
package app.media;

import android.content.Context;

/** Base of the editor's bottom sheets. */
public abstract class BaseSheetFragment extends DialogFragmentBase {
    /**
     * Must run before the dialog is created, because the style is read at that point.
     */
    public final void applyStyle(int theme) {
        setStyle(STYLE_NORMAL, theme);
    }

    /**
     * Unchecked cast: a wrong type fails only where the caller uses the result.
     */
    public final <T> T getHostActivity() {
        return (T) getActivity();
    }

    public final Context requireHostContext() {
        return requireContext();
    }
}
