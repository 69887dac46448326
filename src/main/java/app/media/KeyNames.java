package app.media;

import androidx.media3.common.util.Util;

/**
 * Short keys of saved data: the number written in base 36 ("0".."9", "a".."z", "10", ...), the same
 * keys media3 uses for its bundles.
 */
public final class KeyNames {

    public static final String key(int index) {
        return Util.intToStringMaxRadix(index);
    }

    public static final String forIndex(int index) {
        return Util.intToStringMaxRadix(index);
    }
}
