/*
 * Binder interface for a clip; RemoteClipStub.asInterface returns it.
 */
package app.media;

import android.os.IInterface;

public interface RemoteClip extends IInterface {
}
