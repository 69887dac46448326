/*
 * Holds the raw metadata bytes along with a parsed title and url. Equality and hash code use only
 * the raw bytes, so two instances with equal bytes are equal even if their title or url differ.
 * populateMetadata copies the title alone, and only when it is non-null.
 */
package app.media;

import java.util.Arrays;

public final class IcyMetadata implements Labeled {

    public final byte[] rawMetadata;

    public final String title;

    public final String url;

    public IcyMetadata(byte[] byArray, String string2, String string3) {
        this.rawMetadata = byArray;
        this.title = string2;
        this.url = string3;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Comparing exact classes rather than using instanceof means only another IcyMetadata can
        // be equal.
        if (object != null && object.getClass() == IcyMetadata.class) {
            IcyMetadata other = (IcyMetadata) object;
            return Arrays.equals(this.rawMetadata, other.rawMetadata);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        byte[] byArray = this.rawMetadata;
        return Arrays.hashCode(byArray);
    }

    @Override
    public final void populateMetadata(MetadataBuilder metadataBuilder) {
        String string2 = this.title;
        if (string2 != null) {
            metadataBuilder.title = string2;
        }
    }

    @Override
    public final String toString() {
        int n = this.rawMetadata.length;
        // Only the length of the raw bytes is printed, not their contents.
        return "ICY: title=\"" + this.title + "\", url=\"" + this.url + "\", rawMetadata.length=\"" + n + "\"";
    }
}
