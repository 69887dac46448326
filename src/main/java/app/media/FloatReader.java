package app.media;

/** Small readers: floats of a DataBundle, message method kinds, id lists and text joins. */
public final class FloatReader {

    public static final float read(int key, DataBundle data) {
        return data.getNumber(Preconditions2.key(key)).asFloat();
    }

    /** The MessageBase.dynamicMethod kind for a method number; -1 for none. */
    public static final int methodKind(int method) {
        return method >= 0 && method <= 6 ? method : -1;
    }

    /** The ids 0 to count - 1. */
    public static final int[] getIds(int count) {
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            ids[i] = i;
        }
        return ids;
    }

    public static final String concat(String first, String second) {
        return first + second;
    }
}
