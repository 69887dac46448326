package app.media;

import androidx.media3.common.MimeTypes;

public final class MimeTypeUtil {
    public static boolean isVideo(String mimeType) {
        return MimeTypes.isVideo(mimeType);
    }

    public static boolean isAudio(String mimeType) {
        return MimeTypes.isAudio(mimeType);
    }

    public static boolean isImage(String mimeType) {
        return MimeTypes.isImage(mimeType);
    }

    public static String normalize(String mimeType) {
        return MimeTypes.normalizeMimeType(mimeType);
    }

    public static String fromString(String mimeType) {
        return MimeTypes.normalizeMimeType(mimeType);
    }
}
