package app.media;

import java.util.HashMap;

/** Interpreter entries by code; none are known in this build, so lookups find nothing. */
public final class KeyRegistry {
    public static final HashMap BY_CODE = new HashMap();
}
