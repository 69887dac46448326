package app.media;

import android.os.IInterface;

/** The native ad mapper of a mediation adapter. */
public interface NativeAdapter extends IInterface {
}
