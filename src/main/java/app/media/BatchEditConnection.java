package app.media;

import android.view.inputmethod.InputConnection;

/** The input connection whose edits are grouped into one batch. */
public interface BatchEditConnection extends InputConnection {
}
