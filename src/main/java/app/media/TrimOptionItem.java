/*
 * Exception type that passes its fragment and message straight to FragmentException.
 */
package app.media;

import V.qqe;

public final class TrimOptionItem extends FragmentException {

    public TrimOptionItem(qqe fragment, String str) {
        super(fragment, str);
    }
}
