package V;

import android.os.RemoteException;

/** A remote ads object: ZL gives its context, wrapped; gm hands it a wrapped context. */
public interface kDa {
    ZyS ZL() throws RemoteException;

    void gm(ZyS context) throws RemoteException;
}
