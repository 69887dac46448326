package app.media;

import android.os.IInterface;

/** Told the outcome of loading a bidding app open ad. */
public interface AppOpenCallback extends IInterface {
}
