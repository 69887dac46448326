package app.media;

import android.os.IInterface;

/** The ad callback an adapter hands back. */
public interface AdCallback extends IInterface {
}
