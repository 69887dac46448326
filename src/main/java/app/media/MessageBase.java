package app.media;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A lite protocol message. dynamicMethod does the per-class work, by kind: 0 reads and 1 sets
 * the memoized initialized flag, 2 gives the MessageLayout, 3 a new instance, 4 a new builder,
 * 5 the default instance and 6 the parser.
 */
public abstract class MessageBase {
    public static final ConcurrentHashMap<Class, MessageBase> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class type, MessageBase defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public abstract Object dynamicMethod(int kind, MessageBase arg);

    public final Object newBuilderForType() {
        return dynamicMethod(4, null);
    }
}
