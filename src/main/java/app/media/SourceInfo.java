package app.media;

/**
 * Where a source stands: kept on disk (persisted), a fallback, the primary or a secondary one.
 */
public class SourceInfo {
    public boolean persisted;
    public boolean fallback;
    public boolean primary;
    public boolean secondary;
}
