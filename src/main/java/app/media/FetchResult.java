package app.media;

/**
 * What a config fetch found: a newer version exists (showUpdate), the update is forced
 * (forceUpdate), and the notice to show, or null.
 */
public final class FetchResult {
    public final boolean showUpdate;
    public final boolean forceUpdate;
    public final Notice notice;

    public FetchResult(boolean showUpdate, boolean forceUpdate, Notice notice) {
        this.showUpdate = showUpdate;
        this.forceUpdate = forceUpdate;
        this.notice = notice;
    }
}
