package app.media;

public final class ProtoRuntime {
    /** The version of the message runtime the generated classes were made for. */
    public static final int VERSION = 4;
}
