/*
 * The standard base-64 digits as bytes, indexed by a 6-bit value.
 */
package app.media;

import java.nio.charset.StandardCharsets;

public final class Base64Alphabet {
    public static final byte[] TABLE = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(StandardCharsets.UTF_8);
}
