package app.media;

import com.google.android.material.textfield.TextInputLayout;

/** The text field whose EditText labels a view for accessibility. */
public final class InputLayout {
    public final TextInputLayout editHost;

    public InputLayout(TextInputLayout editHost) {
        this.editHost = editHost;
    }
}
