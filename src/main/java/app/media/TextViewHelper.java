/*
 * Wraps a TextView with a TextViewCompatHelper and forwards enabled and all-caps changes to the
 * helper's implementation. loadFromAttributes reads one boolean from the styled attributes and
 * applies it through setEnabled.
 */
package app.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewHelper {
    public final TextView textView;
    public final TextViewCompatHelper helper;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
        helper = new TextViewCompatHelper(textView);
    }

    public final void setEnabled(boolean enabled) {
        ((HelperImpl) helper.impl).setEnabled(enabled);
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TextView textView = this.textView;
        Context context = textView.getContext();
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleAttrs.TEXT_VIEW_ATTRS, defStyleAttr, 0);
        boolean isEnabled;
        try {

            // Attribute 0 defaults to true when absent. The TypedArray is recycled in finally even
            // if reading throws, and setEnabled runs only after recycling.
            isEnabled = true;
            if (attributes.hasValue(0)) {
                isEnabled = attributes.getBoolean(0, true);
            }
        } finally {
            attributes.recycle();
        }
        this.setEnabled(isEnabled);
    }

    public final void setAllCaps(boolean allCaps) {
        ((HelperImpl) helper.impl).setAllCaps(allCaps);
    }
}
