package app.media;

import android.os.RemoteException;

/**
 * One call on a remote object.
 */
public interface RemoteCall {
    void call(Object target) throws RemoteException;
}
