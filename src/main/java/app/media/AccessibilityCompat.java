/*
 * Static helpers that pass heading, pane-title and screen-reader-focus reads and writes straight
 * to the matching View accessibility methods, so callers use one entry point. Each method calls
 * through v with no null check, so a null view throws NullPointerException.
 */
package app.media;

import android.view.View;

public abstract class AccessibilityCompat {
    public static void setHeading(View v, boolean isHeading) {
        v.setAccessibilityHeading(isHeading);
    }

    public static boolean isScreenReaderFocusable(View v) {
        return v.isScreenReaderFocusable();
    }

    public static CharSequence getPaneTitle(View v) {
        return v.getAccessibilityPaneTitle();
    }

    public static void setScreenReaderFocusable(View v, boolean screenReaderFocusable) {
        v.setScreenReaderFocusable(screenReaderFocusable);
    }

    public static boolean isHeading(View v) {
        return v.isAccessibilityHeading();
    }

    public static void setPaneTitle(View v, CharSequence paneTitle) {
        v.setAccessibilityPaneTitle(paneTitle);
    }
}
