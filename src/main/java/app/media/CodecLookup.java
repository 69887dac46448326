/*
 * Searches the platform's regular codec list for codecs that handle a given MIME type and collects
 * their names.
 */
package app.media;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;

public final class CodecLookup {
    /**
     * Names of the device's codecs for mimeType, decoders or encoders, in the platform's order.
     */
    public static ArrayList findCodecNames(String mimeType, boolean decoder) {
        ArrayList names = new ArrayList();
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            // Skips codecs of the other direction: when decoder is true encoders are skipped, and
            // when it is false decoders are.
            if (info.isEncoder() == decoder) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                // Types compare without regard to case, and break stops at the first match, so
                // each codec's name is added at most once.
                if (type.equalsIgnoreCase(mimeType)) {
                    names.add(info.getName());
                    break;
                }
            }
        }
        // An empty list, never null, when no codec matches.
        return names;
    }
}
