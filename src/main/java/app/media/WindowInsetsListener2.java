package app.media;

import android.view.View;

/** Receives a view's window insets and returns what is left of them. */
public interface WindowInsetsListener2 {
    default InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        return onApplyWindowInsets(view, new WindowInsetsWrapper(insets));
    }

    default WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        return insets;
    }
}
