package app.media;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

/** Accessibility delegate that sets the input layout's EditText as the labeled-by element of the host view. */
public final class EditTextLabelDelegate extends View.AccessibilityDelegate {

    public final InputLayout inputLayout;

    /**
     * Creates the delegate for the given {@link InputLayout}.
     *
     * @param inputLayout layout whose EditText is used as the label.
     */
    public EditTextLabelDelegate(final InputLayout inputLayout) {
        super();
        this.inputLayout = inputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(
            final View host, final AccessibilityNodeInfo info) {
        // Lets the platform fill the node first; the label is added on top.
        super.onInitializeAccessibilityNodeInfo(host, info);
        EditText editText = inputLayout.editHost.getEditText();
        // With no EditText attached yet, the node gets no label.
        if (editText != null) {
            info.setLabeledBy(editText);
        }
    }
}
