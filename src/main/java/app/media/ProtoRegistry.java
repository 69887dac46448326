package app.media;

/** The registry of message extensions; EMPTY holds none. */
public final class ProtoRegistry {
    public static final ProtoRegistry INSTANCE = new ProtoRegistry();
    public static final ProtoRegistry EMPTY = INSTANCE;
}
