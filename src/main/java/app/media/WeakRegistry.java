package app.media;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shared synchronized map whose keys are held weakly.
 */
public abstract class WeakRegistry {
    public static final Map registry;

    static {
        // Entries disappear once their key is otherwise unreachable. Iterating requires
        // synchronizing on registry.
        registry = Collections.synchronizedMap(new WeakHashMap<>());
    }
}
