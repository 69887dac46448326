package app.media;

import android.os.IInterface;

/** What a mediation adapter reports about itself. */
public interface AdapterInfo extends IInterface {
}
