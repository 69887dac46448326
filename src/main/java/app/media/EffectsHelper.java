/*
 * A callback that applies an EffectOperation of a given kind to a view.
 */
package app.media;

import android.view.View;

public interface EffectsHelper {
    void dispatchEffect(View view, EffectOperation operation, int kind);
}
