package app.media;

import android.os.IInterface;
import android.os.RemoteException;

/** A custom tabs service; registerSession starts a session that reports to callback. */
public interface ServiceStub extends IInterface {
    boolean registerSession(SessionCallback callback) throws RemoteException;
}
