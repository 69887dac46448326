/*
 * Holds option-to-value pairs and gives each option's value, with a fallback. It folds the pairs
 * into a MessageDigest through each option's DigestUpdater, and equals and hashCode depend on the
 * pairs alone.
 */
package app.media;

import java.security.MessageDigest;

import V.Znn;
import V.pk;
import V.qLt;

public final class Options implements qLt {
    public final pk values = new pk(0);

    @Override
    public final void g(MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size(); i++) {
            Znn option = (Znn) this.values.k(i);
            Object value = this.values.y(i);
            DigestUpdater digestUpdater = option.q;
            // The option's Z string is encoded with qLt.g_2 only once and cached in D, so later
            // digests reuse those bytes.
            if (option.D == null) {
                option.D = option.Z.getBytes(qLt.g_2);
            }
            digestUpdater.update(option.D, value, messageDigest);
        }
    }

    public final Object getValue(Znn option) {
        // containsKey is checked first so a stored null is returned as null; only an absent option
        // falls back to option.g.
        if (this.values.containsKey(option)) {
            return this.values.get(option);
        }
        return option.g;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
