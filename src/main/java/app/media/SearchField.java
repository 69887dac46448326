package app.media;

import android.widget.EditText;

/**
 * A search box: input is its text field, and onCleared runs after the clear button empties it.
 */
public abstract class SearchField {
    public EditText input;

    public abstract void onCleared();
}
