/*
 * Abstract base that lazily builds a map through createMap and hands equality, hashing and text
 * form to it, so two views compare by map contents, even across different subclasses.
 */
package app.media;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class CachedMapView {

    public transient Set set;
    public transient Map map;
    public transient Collection values;

    public CachedMapView() {
    }

    public CachedMapView(int mode) {
    }

    public abstract Map createMap();

    public abstract Set buildSet();

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CachedMapView) {
            CachedMapView other = (CachedMapView) obj;
            return getMap().equals(other.getMap());
        }
        return false;
    }

    /**
     * The first call builds the map and stores it in the transient field, and later calls return
     * that same instance.
     */
    public Map getMap() {
        Map map = this.map;
        if (map == null) {
            map = createMap();
            this.map = map;
        }
        return map;
    }

    @Override
    public final int hashCode() {
        return getMap().hashCode();
    }

    @Override
    public final String toString() {
        return getMap().toString();
    }
}
