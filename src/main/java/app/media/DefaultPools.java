/*
 * Creates one shared SmallPool (built with 5) and one shared LargePool (built with 4) when the
 * class is first loaded.
 */
package app.media;

public abstract class DefaultPools {
    public static final SmallPool smallPool;
    public static final LargePool largePool;

    static {
        smallPool = new SmallPool(5);
        largePool = new LargePool(4);
    }

    public DefaultPools() {
    }
}
