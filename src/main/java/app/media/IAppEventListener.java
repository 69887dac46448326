package app.media;

import android.os.IInterface;

/** Told the app events an ad sends. */
public interface IAppEventListener extends IInterface {
}
