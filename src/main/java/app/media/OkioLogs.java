/*
 * Holds the java.util.logging logger named okio.Okio for shared use.
 */
package app.media;

import java.util.logging.Logger;

public final class OkioLogs {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
