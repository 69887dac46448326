package app.media;

import android.content.Context;

/**
 * Settings for a new PlaybackController: the suppliers of its renderers factory and source
 * factory, the audio-becoming-noisy option, the track selector supplier and the bandwidth meter.
 * built is set once the settings are final.
 */
public final class PlaybackBuilder {
    public final Context context;
    public final ValueSupplier renderersSupplier;
    public final ValueSupplier sourceFactorySupplier;
    public boolean optionEnabled;
    public ValueSupplier selectorSupplier;
    public SharedMeter bandwidthMeter;
    public boolean built;

    public PlaybackBuilder(Context context, ValueSupplier renderersSupplier, ValueSupplier sourceFactorySupplier) {
        this.context = context;
        this.renderersSupplier = renderersSupplier;
        this.sourceFactorySupplier = sourceFactorySupplier;
    }
}
