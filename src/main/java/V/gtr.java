package V;

import android.content.Context;
import app.media.FontMarker;

/**
 * Tracks one device state for work constraints: D starts tracking, t stops it. q is the
 * application context.
 */
public abstract class gtr {
    public final Context q;
    public final FontMarker marker;

    public gtr(Context context, FontMarker marker) {
        this.q = context.getApplicationContext();
        this.marker = marker;
    }

    public abstract void D();

    public abstract void t();
}
