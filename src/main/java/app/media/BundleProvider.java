package app.media;

import android.os.Bundle;
import androidx.savedstate.SavedStateRegistry;

/**
 * Gives the state to save as a Bundle; it can be registered as a saved state provider.
 */
public interface BundleProvider extends SavedStateRegistry.SavedStateProvider {
    Bundle toBundle();

    @Override
    default Bundle saveState() {
        return toBundle();
    }
}
