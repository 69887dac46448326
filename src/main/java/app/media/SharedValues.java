package app.media;

import java.util.Collections;

/** The shared empty SharedValue. */
public final class SharedValues {
    public static final SharedValue DEFAULT = new SharedValue(Collections.emptyMap());
}
