/*
 * Base for media sources that manages the callers using them. The first prepare binds the source
 * to the calling thread's looper and starts prepareInternal; later callers are enabled and given
 * the timeline, if one is known. enable and removeOwner call onEnabled and onDisabled when the
 * enabled set goes from empty to non-empty and back. disable drops a caller and releases the
 * source when the last one leaves. refreshSourceInfo stores a new timeline and sends it to every
 * caller.
 */
package app.media;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MediaSourceBase {

  public final ArrayList eventListeners = new ArrayList(1);
  public final HashSet enabledCallbacks = new HashSet(1);
  public final ListenerDispatcher eventDispatcher = new ListenerDispatcher(new CopyOnWriteArrayList(), 0, null);
  public final ListenerDispatcher drmEventDispatcher = new ListenerDispatcher(new CopyOnWriteArrayList(), 0, null);
  public Looper playbackLooper;
  public Timeline manifest;
  public PlayerTag mediaSource;

  public Timeline getMediaInfo() {
    return null;
  }

  public boolean supportsSeeking() {
    // Only MultiWindowSource instances report that they do not support seeking.
    return !(this instanceof MultiWindowSource);
  }

  public abstract void checkSourceError();

  public abstract MediaItem getMediaItem();

  public void onReady(MediaItem prefs) {}

  public abstract void prepareInternal(TransferObserver transferListener);

  public final void refreshSourceInfo(Timeline timeline) {
    manifest = timeline;
    Iterator it = eventListeners.iterator();
    while (it.hasNext()) {
      ((SourceCaller) it.next()).onSourceInfoRefreshed(this, timeline);
    }
  }

  public void onEnabled() {}

  public abstract void releaseInternal();

  public final void prepare(SourceCaller callback, TransferObserver transferListener, PlayerTag mediaSource) {
    Looper myLooper = Looper.myLooper();
    Looper looper = this.playbackLooper;
    // Preparing on a different looper than the first prepare fails this argument check.
    Checks.checkArgument(looper == null || looper == myLooper);
    this.mediaSource = mediaSource;
    Timeline timeline = this.manifest;
    this.eventListeners.add(callback);
    // The first caller goes straight into the enabled set, so onEnabled is not called for it.
    if (this.playbackLooper == null) {
      this.playbackLooper = myLooper;
      this.enabledCallbacks.add(callback);
      prepareInternal(transferListener);
    } else if (timeline != null) {
      enable(callback);
      callback.onSourceInfoRefreshed(this, timeline);
    }
  }

  public final void enable(SourceCaller callback) {
    // Calling enable before any prepare throws NullPointerException here.
    playbackLooper.getClass();
    boolean isEmpty = enabledCallbacks.isEmpty();
    enabledCallbacks.add(callback);
    if (isEmpty) {
      onEnabled();
    }
  }

  public final void disable(SourceCaller callback) {
    eventListeners.remove(callback);
    // While other callers remain, only this caller's enabled status is dropped.
    if (!eventListeners.isEmpty()) {
      removeOwner(callback);
      return;
    }
    // With the last caller gone, all state is reset so the next prepare starts fresh.
    playbackLooper = null;
    manifest = null;
    mediaSource = null;
    enabledCallbacks.clear();
    releaseInternal();
  }

  public void onDisabled() {}

  public final void removeOwner(SourceCaller callback) {
    boolean isEmpty = enabledCallbacks.isEmpty();
    enabledCallbacks.remove(callback);
    // onDisabled runs only when this removal empties a set that was non-empty before.
    if (isEmpty || !enabledCallbacks.isEmpty()) {
      return;
    }
    onDisabled();
  }

  public abstract PeriodHandle createPeriod(PeriodId id, BufferAllocator allocator, long startPositionUs);

  public abstract void releasePeriod(PeriodHandle mediaPeriod);

  public final void removeEventListener(SourceEventListener listener) {
    ListenerDispatcher dispatcher = this.eventDispatcher;
    // Iterating a CopyOnWriteArrayList walks a snapshot, so removing during the loop is allowed;
    // every entry holding this exact listener is removed.
    for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) dispatcher.listeners) {
      if (entry.listener == listener) {
        dispatcher.listeners.remove(entry);
      }
    }
  }

  public final void removeDrmEventListener(DrmListener listener) {
    ListenerDispatcher dispatcher = this.drmEventDispatcher;
    for (DrmListenerEntry entry : (CopyOnWriteArrayList<DrmListenerEntry>) dispatcher.listeners) {
      if (entry.listener == listener) {
        dispatcher.listeners.remove(entry);
      }
    }
  }
}
