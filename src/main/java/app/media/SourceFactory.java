/*
 * Wraps one DefaultMediaSourceFactory. Each MediaSource.Factory call is passed straight through to
 * it. createSource first copies the app's MediaItem into a media3 MediaItem: the id always, the
 * uri and mime type when there is a location, and the clip range when there is clipping. Both
 * paths build from the same wrapped factory, so DRM and load-error settings made through the
 * setters also apply to sources from createSource.
 */
package app.media;

import android.content.Context;

import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

/**
 * Makes the player's sources: the library's default factory, plus createSource for the app's own
 * media items (uri, mime type and clipping carried over).
 */
public final class SourceFactory implements MediaSource.Factory {
    public final DefaultMediaSourceFactory factory;

    public SourceFactory(Context context) {
        this.factory = new DefaultMediaSourceFactory(context);
    }

    public final PlayableSource createSource(MediaItem item) {
        androidx.media3.common.MediaItem.Builder builder = new androidx.media3.common.MediaItem.Builder();
        builder.setMediaId(item.mediaId);
        MediaLocation location = item.localConfiguration;
        // When an item has no location, only its media id is copied.
        if (location != null) {
            builder.setUri(location.uri);
            builder.setMimeType(location.mimeType);
        }
        ClipOptions clipping = item.clipping;
        if (clipping != null) {
            // The clipping start and end are handed to media3's microsecond setters unchanged.
            builder.setClippingConfiguration(new androidx.media3.common.MediaItem.ClippingConfiguration.Builder()
                    .setStartPositionUs(clipping.startUs)
                    .setEndPositionUs(clipping.endUs)
                    .build());
        }
        return new PlayableSource(this.factory.createMediaSource(builder.build()));
    }

    @Override
    public final MediaSource.Factory setDrmSessionManagerProvider(DrmSessionManagerProvider provider) {
        // This returns the wrapper rather than the inner factory, so chained calls stay on this
        // object.
        this.factory.setDrmSessionManagerProvider(provider);
        return this;
    }

    @Override
    public final MediaSource.Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy) {
        this.factory.setLoadErrorHandlingPolicy(policy);
        return this;
    }

    @Override
    public final int[] getSupportedTypes() {
        return this.factory.getSupportedTypes();
    }

    @Override
    public final MediaSource createMediaSource(androidx.media3.common.MediaItem mediaItem) {
        return this.factory.createMediaSource(mediaItem);
    }
}
