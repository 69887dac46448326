/*
 * Both constants refer to the same UTF-8 Charset instance.
 */
package app.media;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextCharsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final Charset URL_CHARSET = StandardCharsets.UTF_8;
}
