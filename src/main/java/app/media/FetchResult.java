package app.media;

/**
 * What a config fetch found, in the order fetchConfig passes it: a newer version exists, the update
 * is forced, and the notice to show, or null. updateState shows the "FUPT" prompt for showUpdate
 * (the forced update) and otherwise offers a newer version in a snackbar (forceUpdate).
 */
public final class FetchResult {
    public final boolean showUpdate;
    public final boolean forceUpdate;
    public final Notice notice;

    public FetchResult(boolean newer, boolean forced, Notice notice) {
        this.showUpdate = forced;
        this.forceUpdate = newer;
        this.notice = notice;
    }
}
