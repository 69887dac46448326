/*
 * Reprocesses a TextView's text through the shared registry only when the view and filter are
 * still reachable, the view is attached, and that exact filter instance is still installed on it.
 * The selection is read from the processed text before setText and is then put back on that same
 * object.
 */
package app.media;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;
import java.lang.ref.WeakReference;

/**
 * Once the emoji registry has loaded, runs the text of a view that still carries filter through
 * the registry again, keeping the selection.
 */
public final class EmojiWatcher extends InitCallback {
    /**
     * Both references are weak so the view and the filter can be collected while loading is
     * pending; onInitialized then finds null and does nothing.
     */
    public final WeakReference<TextView> viewRef;
    public final WeakReference<InputFilter> filterRef;

    public EmojiWatcher(TextView textView, InputFilter filter) {
        this.viewRef = new WeakReference<>(textView);
        this.filterRef = new WeakReference<>(filter);
    }

    @Override
    public final void onInitialized() {
        TextView textView = viewRef.get();
        InputFilter filter = filterRef.get();
        if (textView == null || filter == null || !textView.isAttachedToWindow()) {
            return;
        }
        boolean registered = false;
        // This is an identity match (==), not equals, so an equal but different filter does not
        // count.
        for (InputFilter each : textView.getFilters()) {
            if (each == filter) {
                registered = true;
            }
        }
        if (!registered) {
            return;
        }
        CharSequence text = textView.getText();
        CharSequence result = RegistryHolder.get().process(text, 0, text.length());
        // The same instance coming back means nothing was replaced, so setText and a redundant
        // relayout are skipped.
        if (result == text) {
            return;
        }
        int start = Selection.getSelectionStart(result);
        int end = Selection.getSelectionEnd(result);
        textView.setText(result);
        // A negative offset means the text carried no selection, so none is restored.
        if (result instanceof Spannable && start >= 0 && end >= 0) {
            Selection.setSelection((Spannable) result, start, end);
        }
    }
}
