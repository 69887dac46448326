package app.media;

import android.view.KeyEvent;

/**
 * A window owner whose own key dispatch can be called directly.
 */
public interface KeyEventTarget {
    boolean superDispatch(KeyEvent event);
}
