/*
 * Synchronized object pool that keeps at most maxPoolSize released objects.
 */
package app.media;

import androidx.core.util.Pools;

public final class ObjectPool extends Pools.SynchronizedPool<Object> {
    public ObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
