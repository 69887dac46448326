package app.media;

import android.widget.TextView;

/** Holds the emoji helper of one TextView in impl. */
public final class TextViewCompatHelper {
    public final Object impl;

    public TextViewCompatHelper(TextView textView) {
        this.impl = new HelperImpl(textView);
    }
}
