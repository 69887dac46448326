/*
 * Loads one resource, either from an asset path through an AssetManager (kind 0) or from a Uri
 * through a ContentResolver (any other kind), using subclass hooks to open and close it. loadData
 * opens the resource, keeps it in data and reports either it or the failure to the callback.
 * cleanup later closes whatever data holds.
 */
package app.media;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class ResourceLoadTask implements ResourceFetcher {
    public Object data;
    public final int kind;
    // AssetManager for kind 0, ContentResolver otherwise.
    public final Object source;
    // Asset path for kind 0, Uri otherwise.
    public final Comparable location;

    public ResourceLoadTask(int kind, Comparable location, Object source) {
        this.kind = kind;
        this.source = source;
        this.location = location;
    }

    private final void noOp() {
    }

    private final void otherNoOp() {
    }

    public abstract Object openAsset(AssetManager assets, String path) throws IOException;

    public abstract Object openUri(Uri uri, ContentResolver resolver) throws FileNotFoundException;

    /**
     * Does nothing when data is null, as after a failed or never-run load, and close errors are
     * ignored. data is not reset, so a second cleanup passes the same object to close again.
     */
    @Override
    public final void cleanup() {
        switch (kind) {
            case 0:
                if (this.data != null) {
                    try {
                        this.close(this.data);
                        return;
                    } catch (IOException e) {
                        return;
                    }
                }
                return;
            default:
                if (this.data != null) {
                    try {
                        this.close(this.data);
                        return;
                    } catch (IOException e) {
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final int getDataSource() {
        switch (kind) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final void cancel() {
        // The switch has no cases, so cancel has no effect for either kind.
        switch (kind) {
        }
    }

    public abstract void close(Object data) throws IOException;

    @Override
    public final void loadData(FetchPriority priority, FetchCallback dataCallback) {
        switch (kind) {
            case 0:
                try {
                    this.data = openAsset((AssetManager) this.source, (String) this.location);
                    dataCallback.onDataReady(this.data);
                    return;
                } catch (IOException e) {
                    // On failure, data keeps its previous value, which is null unless an earlier
                    // load succeeded.
                    dataCallback.onLoadFailed(e);
                    return;
                }
            default:
                try {
                    this.data = openUri((Uri) this.location, (ContentResolver) this.source);
                    dataCallback.onDataReady(this.data);
                    return;
                } catch (FileNotFoundException e2) {
                    dataCallback.onLoadFailed(e2);
                    return;
                }
        }
    }
}
