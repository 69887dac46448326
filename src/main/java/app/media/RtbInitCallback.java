package app.media;

import android.os.IInterface;

/** Told the outcome of initializing a bidding adapter. */
public interface RtbInitCallback extends IInterface {
}
