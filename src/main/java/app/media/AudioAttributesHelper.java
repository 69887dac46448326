/*
 * Wraps AudioAttributes.Builder in static calls that are meant to be used in order: newBuilder,
 * then withUsage and withContentType, each returning the same builder so calls can be chained, and
 * finally build.
 */
package app.media;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {

    public static AudioAttributes.Builder newBuilder() {
        return new AudioAttributes.Builder();
    }

    public static AudioAttributes.Builder withUsage(AudioAttributes.Builder builder, int usage) {
        return builder.setUsage(usage);
    }

    public static AudioAttributes.Builder withContentType(AudioAttributes.Builder builder, int contentType) {
        return builder.setContentType(contentType);
    }

    public static AudioAttributes build(AudioAttributes.Builder builder) {
        return builder.build();
    }
}
