package app.media;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/** Saves the activity's AppCompat state under "androidx:appcompat". */
public final class AppCompatSavedStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final BaseActivity activity;

    public AppCompatSavedStateProvider(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        activity.getDelegate().onSaveInstanceState(bundle);
        return bundle;
    }
}
