package app.media;

import java.util.LinkedHashMap;

public final class MapHelper {

    /** A map that holds expectedSize entries without growing. */
    public static final LinkedHashMap newLinkedHashMap(int expectedSize) {
        return new LinkedHashMap(expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f));
    }
}
