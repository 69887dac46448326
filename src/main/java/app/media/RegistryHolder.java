package app.media;

import android.os.Handler;
import android.os.Looper;

import androidx.collection.ArraySet;
import androidx.emoji2.text.EmojiCompat;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The emoji registry. state is the load state EmojiInputFilter reads: 0 loading, 1 loaded,
 * 2 failed, 3 not loaded yet. Callbacks registered before loading ends wait in pending and are
 * told on handler's thread. limit and strict configure the loaded data.
 */
public final class RegistryHolder {
    public static final RegistryHolder instance = new RegistryHolder();
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final ArraySet pending = new ArraySet();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile int state = 3;
    public int limit;
    public boolean strict;

    public static RegistryHolder get() {
        return instance;
    }

    public final int getLoadState() {
        lock.readLock().lock();
        try {
            return state;
        } finally {
            lock.readLock().unlock();
        }
    }

    /** Replaces the emoji in text[start, end) by their glyphs; only once loaded. */
    public final CharSequence process(CharSequence text, int start, int end) {
        if (getLoadState() != 1) {
            throw new IllegalStateException("Not initialized yet");
        }
        return EmojiCompat.get().process(text, start, end);
    }

    public final void registerInitCallback(InitCallback callback) {
        lock.writeLock().lock();
        try {
            if (state == 1 || state == 2) {
                ArrayList items = new ArrayList();
                items.add(callback);
                handler.post(new TaskRunnableWithMode(items, state, null));
            } else {
                pending.add(callback);
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final void onLoadFailed(Throwable throwable) {
        ArrayList items = new ArrayList();
        lock.writeLock().lock();
        try {
            state = 2;
            items.addAll(pending);
            pending.clear();
        } finally {
            lock.writeLock().unlock();
        }
        handler.post(new TaskRunnableWithMode(items, state, throwable));
    }
}
