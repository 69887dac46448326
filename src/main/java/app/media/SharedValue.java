package app.media;

import java.util.Map;

/**
 * A map that never changes after it is made, such as the request headers of a media item's DRM
 * settings.
 */
public final class SharedValue {
    public final Map entries;

    public SharedValue(Map entries) {
        this.entries = entries;
    }
}
