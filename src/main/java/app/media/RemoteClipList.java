/*
 * Collects the remote clips offered by a provider, wrapping each one in a ClipWrapper.
 */
package app.media;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public final class RemoteClipList {
    public final ArrayList clips = new ArrayList();

    public RemoteClipList(RemoteClipProvider remoteClipProvider) {
        // If fetch throws a RemoteException, the error is ignored and listing still goes ahead.
        try {
            remoteClipProvider.fetch();
        } catch (RemoteException e) {
        }
        try {
            // Items that are not binders, or whose interface comes back null, are skipped; a
            // RemoteException stops the loop but keeps the clips already added.
            for (Object obj : remoteClipProvider.getItems()) {
                RemoteClip clip = null;
                if (obj instanceof IBinder) {
                    clip = RemoteClipStub.asInterface((IBinder) obj);
                }
                if (clip != null) {
                    this.clips.add(new ClipWrapper(clip));
                }
            }
        } catch (RemoteException e) {
        }
    }

    public RemoteClipList() {
    }
}
