package app.media;

import androidx.lifecycle.ViewModel;

/** Editor state that outlives a configuration change: whether the project has unsaved edits. */
public final class EditorViewModel extends ViewModel {
    public boolean modified;
}
