/*
 * Normalizes a MIME type string through media3's MimeTypes.
 */
package V;

import androidx.media3.common.MimeTypes;

public final class Zky {
    public static String a(String mimeType) {
        return MimeTypes.normalizeMimeType(mimeType);
    }
}
