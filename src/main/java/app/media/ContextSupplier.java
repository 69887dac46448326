package app.media;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;

/**
 * Makes a player part for the given context: kinds 0 and 1 the renderers factory of the main and
 * the preview player, kind 2 the preview player's media source factory.
 */
public final class ContextSupplier implements ValueSupplier {
    public final Context context;
    public final int kind;

    public ContextSupplier(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 2:
                return new SourceFactory(this.context);
            default:
                return new DefaultRenderersFactory(this.context);
        }
    }
}
