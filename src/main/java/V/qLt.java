/*
 * Glide Key whose updateDiskCacheKey forwards to g; g_2 re-exposes the key charset for
 * implementers.
 */
package V;

import com.bumptech.glide.load.Key;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface qLt extends Key {
    Charset g_2 = Key.CHARSET;

    void g(MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        g(messageDigest);
    }
}
