package app.media;

import android.view.View;

/**
 * Holder of a selected item: the thumbnail with the trim icon over it. It loads and releases its
 * thumbnail as the plain thumbnail holder does.
 */
public final class SelectedMediaHolder extends ThumbnailHolder {
    public SelectedMediaHolder(MediaThumbnailAdapter adapter, View root) {
        super(adapter, root);
    }
}
