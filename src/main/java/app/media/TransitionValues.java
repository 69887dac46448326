/*
 * Pairs a View with a map of named values and a list of tracked views. equals and hashCode depend
 * on the view and the map only, so two instances with different trackedViews still compare equal.
 */
package app.media;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Per-view transition values map (scene information for transitions).
 */
public final class TransitionValues {
    public final ArrayList trackedViews = new ArrayList<>();
    public final HashMap values = new HashMap<>();
    public final View view;

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TransitionValues) {
            TransitionValues transitionValues = (TransitionValues) other;
            // The view is compared by reference, while values uses HashMap content equality.
            return this.view == transitionValues.view && this.values.equals(transitionValues.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // view is dereferenced here, so a null view makes hashCode, and toString which calls it,
        // throw NullPointerException.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String str = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        String k = FloatReader.concat(str + "    view = " + this.view + "\n", "    values:");
        // Each key is appended as an indented "key: value" line after the header, in the HashMap's
        // iteration order.
        for (String str2 : (Set<String>) this.values.keySet()) {
            k = k + "    " + str2 + ": " + this.values.get(str2) + "\n";
        }
        return k;
    }
}
