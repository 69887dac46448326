/*
 * Supplies a saved-state Bundle on request, from a child fragment manager for kind 0 or from a
 * state handle for any other kind; the source is cast by kind, so the two must agree.
 */
package app.media;

import android.os.Bundle;

public final class BundleSource implements BundleProvider {
    public final Object source;
    public final int kind;

    public BundleSource(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Bundle toBundle() {
        switch (kind) {
            case 0:
                return ((ChildFragmentManager) source).getSavedState();
            default:
                return StateHandle.saveState((StateHandle) source);
        }
    }
}
