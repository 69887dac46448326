/*
 * Mutable builder of a media3 Format. Unset fields stay null or Format.NO_VALUE, and builder
 * copies all of them into a Format.Builder, with a null a giving null metadata. qqu turns it into
 * a Format and back.
 */
package V;

import androidx.media3.common.Format;

import java.util.List;

public final class qqn {
    public String n;
    public String u;
    public String D;
    public int gy = Format.NO_VALUE;
    public int gt = Format.NO_VALUE;
    public int gk = Format.NO_VALUE;
    public List<byte[]> x;
    public Zkg a;

    public final Format.Builder builder() {
        return new Format.Builder()
                .setContainerMimeType(n)
                .setSampleMimeType(u)
                .setLanguage(D)
                .setAccessibilityChannel(gy)
                .setChannelCount(gt)
                .setSampleRate(gk)
                .setInitializationData(x)
                .setMetadata(a == null ? null : a.metadata);
    }
}
