/*
 * Immutable header for a pack: its id, a title resource, a numeric name and the AspectRatioEntry
 * that shapes its preview.
 */
package app.media;

public final class PackHeader {
    public final int packId;
    public final int titleRes;
    public final int name;
    public final AspectRatioEntry details;

    public PackHeader(int packId, int titleRes, int name, AspectRatioEntry aspectRatioEntry) {
        this.packId = packId;
        this.titleRes = titleRes;
        this.name = name;
        this.details = aspectRatioEntry;
    }
}
