/*
 * Wraps media3 Metadata; q appends another Zkg's entries after this one's and returns this
 * unchanged when the other is null.
 */
package V;

import androidx.media3.common.Metadata;

public final class Zkg {
    public final Metadata metadata;

    public Zkg(Metadata metadata) {
        this.metadata = metadata;
    }

    public final Zkg q(Zkg other) {
        return other == null ? this : new Zkg(metadata.copyWithAppendedEntriesFrom(other.metadata));
    }
}
