/*
 * Holds one shared instance, created once when the class initializes.
 */
package app.media;

import java.util.LinkedHashMap;

public final class Defaults2 {
    public static final Defaults2 INSTANCE;

    static {
        Defaults2 defaults = new Defaults2();
        new LinkedHashMap<>();
        INSTANCE = defaults;
    }
}
