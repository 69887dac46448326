package app.media;

import java.util.ArrayList;

/**
 * Listeners kept on a view under the pooling container tag.
 */
public final class PoolingListenerHolder {
    public final ArrayList listeners = new ArrayList();
}
