/*
 * Fills the accessibility node and events for a TextInputLayout's field from the layout's current
 * state. The node first gets the default handling from originalDelegate. It then gets text, hint,
 * error, a max length, a labelled view and a traversal order derived from the edit text, hint,
 * placeholder, error and counter. Finally layout.n.currentDelegate() can add to it, and event
 * population follows the same base-then-delegate pattern.
 */
package app.media;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TextInputLayout layout;

    public TextInputAccessibilityDelegate(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);

        TextInputLayout layout = this.layout;
        EditText editText = layout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = layout.getHint();
        CharSequence error = layout.getError();
        CharSequence placeholder = layout.getPlaceholderText();
        int maxLength = layout.getCounterMaxLength();
        CharSequence counterDescription = layout.getCounterOverflowDescription();

        boolean isEmpty = TextUtils.isEmpty(text);
        // hasHint is true when the hint is empty, and hintStr then becomes the empty string.
        boolean hasHint = TextUtils.isEmpty(hint);
        boolean hintEnabled = layout.Zq;
        boolean hasError = !(TextUtils.isEmpty(error) && TextUtils.isEmpty(counterDescription));
        String hintStr = hasHint ? "" : hint.toString();

        IconHolder iconHolder = layout.a;
        // Traversal is placed after the icon view when it is visible, and after the label view
        // otherwise.
        if (iconHolder.iconView.getVisibility() == View.VISIBLE) {
            nodeInfo.setLabelFor(iconHolder.iconView);
            nodeInfo.setTraversalAfter(iconHolder.iconView);
        } else {
            nodeInfo.setTraversalAfter(iconHolder.labelView);
        }

        // Typed text wins. Otherwise the hint is used, joined with the placeholder when Zq is
        // false, and failing that the placeholder alone. For example, empty text with hint
        // "Amount", placeholder "0.00" and Zq false gives "Amount, 0.00".
        if (!isEmpty) {
            nodeInfo.setText(text);
        } else if (!TextUtils.isEmpty(hintStr)) {
            nodeInfo.setText(hintStr);
            if (!hintEnabled && placeholder != null) {
                nodeInfo.setText(hintStr + ", " + placeholder);
            }
        } else if (placeholder != null) {
            nodeInfo.setText(placeholder);
        }

        if (!TextUtils.isEmpty(hintStr)) {
            nodeInfo.setHintText(hintStr);
            nodeInfo.setShowingHintText(isEmpty);
        }

        // A max length is reported only when the text length equals the counter maximum exactly.
        // With a maximum of 10, ten characters report 10, while nine characters or null text
        // report -1.
        boolean hasMaxLength = text != null && text.length() == maxLength;
        nodeInfo.setMaxTextLength(hasMaxLength ? maxLength : -1);

        if (hasError) {
            // The error text is preferred, and the counter overflow description is used only when
            // no error text is set.
            nodeInfo.setError(TextUtils.isEmpty(error)?counterDescription:error);
        }

        CounterTextView counterView = layout.o.counterView;
        if (counterView != null) {
            // A counter view, when present, becomes the labelled view and replaces the icon view
            // set above.
            nodeInfo.setLabelFor(counterView);
        }

        // Runs last so the current delegate can adjust everything set above.
        layout.n.currentDelegate().onInitializeNodeInfo(info);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(host, event);
        TextInputLayout layout = this.layout;
        layout.n.currentDelegate().onPopulateEvent(event);
    }
}
