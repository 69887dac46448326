package app.media;

import android.os.RemoteException;

import java.util.List;

/**
 * Remote source of clips: fetch refreshes them, getItems returns their binders.
 */
public interface RemoteClipProvider {
    void fetch() throws RemoteException;

    List getItems() throws RemoteException;
}
