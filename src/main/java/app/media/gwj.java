/*
 * Interface with one method over digests, a long start and a count.
 */
package app.media;

import java.security.MessageDigest;

public interface gwj {
    void a(MessageDigest[] digests, long start, int count);
}
