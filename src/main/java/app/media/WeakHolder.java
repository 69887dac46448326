/*
 * Holds a SnackbarCallbackHolder through a weak reference, with an index and an active flag.
 */
package app.media;

import java.lang.ref.WeakReference;

public final class WeakHolder {
    public final WeakReference owner;
    public boolean active;
    public int index;

    public WeakHolder(int index, SnackbarCallbackHolder owner) {
        this.owner = new WeakReference(owner);
        this.index = index;
    }
}
