/*
 * Lets subclasses implement only afterTextChanged: onTextChanged is empty and final, while
 * beforeTextChanged is empty but can be overridden.
 */
package app.media;

import android.text.TextWatcher;

/**
 * Empty {@link TextWatcher} for method convenience
 */
abstract public class EmptyTextWatcher implements TextWatcher {

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

}
