/*
 * Holds the UTF-8 charset as one shared constant, g, for encoding text.
 */
package app.media;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CjD {
    public static final Charset g = StandardCharsets.UTF_8;
}
