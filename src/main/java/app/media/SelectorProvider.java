/*
 * Builds the player's track selector from a context, adding the FallbackValue type to a
 * DefaultTrackSelector.
 */
package app.media;

import android.content.Context;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/**
 * The player's track selector.
 */
public final class SelectorProvider extends DefaultTrackSelector implements FallbackValue {
    public SelectorProvider(Context context) {
        super(context);
    }
}
