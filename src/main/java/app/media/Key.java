package app.media;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A cache key; equal keys write the same bytes into the digest.
 */
public interface Key {
    Charset CHARSET = com.bumptech.glide.load.Key.CHARSET;

    void updateDigest(MessageDigest messageDigest);
}
