/*
 * One callback that Options uses to fold each option's key bytes and value into a MessageDigest.
 */
package app.media;

import java.security.MessageDigest;

public interface DigestUpdater {
    void update(byte[] keyData, Object obj, MessageDigest messageDigest);
}
