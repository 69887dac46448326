package app.media;

public final class ProtoLists {
    /** The empty repeated field every new message starts with; it refuses changes. */
    public static final ProtoList EMPTY = empty();

    private static ProtoList empty() {
        ProtoArrayList list = new ProtoArrayList(0);
        list.mutable = false;
        return list;
    }
}
