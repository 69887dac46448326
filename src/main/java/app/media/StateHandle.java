/*
 * Keeps saved values in insertion order. savedStateProvider calls saveState when the registry
 * saves, so the Bundle reflects the values at that moment rather than at construction.
 */
package app.media;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Saved values of a view model; savedStateProvider writes them as parallel "keys"/"values" lists. */
public final class StateHandle {
    public final LinkedHashMap<String, Object> values;
    public final SavedStateRegistry.SavedStateProvider savedStateProvider = () -> saveState(this);

    public StateHandle() {
        this.values = new LinkedHashMap<>();
    }

    public StateHandle(Map<String, Object> initial) {
        // Copies the initial entries into a new map, so later changes to the caller's map do not
        // show up here.
        this.values = new LinkedHashMap<>(initial);
    }

    public static Bundle saveState(StateHandle handle) {
        ArrayList keys = new ArrayList(handle.values.size());
        ArrayList values = new ArrayList(handle.values.size());
        // The LinkedHashMap iterates in insertion order, so keys.get(i) always pairs with
        // values.get(i).
        for (Map.Entry<String, Object> entry : handle.values.entrySet()) {
            keys.add(entry.getKey());
            values.add(entry.getValue());
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("keys", keys);
        bundle.putParcelableArrayList("values", values);
        return bundle;
    }
}
