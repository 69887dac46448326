/*
 * Forwards each edit in a text field to the screen that owns it. For kind 0 every keystroke
 * revalidates an InputDialog, enables or dims its confirm button and shows or clears an error
 * message under the field. Kind 1 passes the text to a TextInputDialog. Other kinds store the new
 * search query on an ExtractAudioFragment and start a background search job when none is running.
 * beforeTextChanged does nothing for any kind, and afterTextChanged does nothing for kinds 0 and
 * 1.
 */
package app.media;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import kotlinx.coroutines.Job;

/**
 * Routes TextWatcher events by kind: 0 to an InputDialog, 1 to a TextInputDialog, any other kind
 * to an ExtractAudioFragment. target is cast to that type, so kind must match it.
 */
public final class ForwardingTextWatcher implements TextWatcher {
    public final View.OnCreateContextMenuListener target;
    public final int kind;

    public ForwardingTextWatcher(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreBefore(int start, int before, int count, CharSequence text) {
    }

    private final void ignoreChanged(int start, int before, int count, CharSequence text) {
    }

    private final void ignoreEditable(Editable editable) {
    }

    private final void ignoreAfterChange(int start, int before, int count, CharSequence text) {
    }

    private final void ignoreAfterEdit(Editable editable) {
    }

    private final void ignoreCommit(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                ExtractAudioFragment state = (ExtractAudioFragment) target;
                // Every edit clears the pending position, even when no search is started below.
                state.pendingPosition = -1;
                String query;
                // A null editable becomes an empty query, so searchQuery is never set to null
                // here.
                if (editable == null || (query = editable.toString()) == null) {
                    query = "";
                }
                state.searchQuery = query;
                ExtractAudioFragment state1 = (ExtractAudioFragment) target;
                // With no list items the query is still stored, but no search is launched.
                if (state1.listItems.size() <= 0) {
                    return;
                }
                // extraIndex is reset before the active-job check, so it is cleared even when no
                // new job starts.
                state1.extraIndex = 0;
                Job job = state1.mediaSource;
                // A new search starts only when there is no job or the last one has stopped; while
                // a job is active, only the stored query and indexes change.
                if (job == null || !job.isActive()) {
                    int search = 2;
                    state1.mediaSource = ObjectsUtil.launch(
                            ScopeUtil.scopeOf(state1),
                            StickerConstants.defaultStyle,
                            new SearchFilter(state1, null),
                            search
                    );
                    return;
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch (kind) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                InputDialog dialog = (InputDialog) target;
                boolean enabled = dialog.validate(text);
                dialog.setConfirmEnabled(enabled);
                String error;
                // Empty or null text never shows an error, so clearing the field also clears the
                // message.
                if (text != null && text.length() != 0) {
                    error = dialog.formatError(text);
                } else {
                    error = null;
                }
                TextInputLayout layout = dialog.inputLayout;
                layout.setError(error);
                // The error area is turned on only when there is a message; a null from
                // formatError switches it off.
                boolean errorEnabled = error != null;
                layout.setErrorEnabled(errorEnabled);
                // Runs after setError so any error text view the layout now holds gets the same
                // typeface as the rest.
                AppUtils.applyTypefaceRecursively(layout, layout.getTypeface());
                return;
            case 1:
                ((TextInputDialog) target).updateConfirmState(text);
                return;
            default:
                return;
        }
    }
}
