package app.media;

import java.io.IOException;

import java.util.TimeZone;

/** Small helpers of the HTTP code: header numbers, hex digits, quiet closing, UTC. */
public final class HexUtils {
    public static final byte[] DEFAULT_BYTES = new byte[0];
    public static final TimeZone UTC = TimeZone.getTimeZone("GMT");

    /**
     * The non-negative number of seconds in value, capped at Integer.MAX_VALUE; defaultValue when
     * value is not a number.
     */
    public static int parseSeconds(String value, int defaultValue) {
        try {
            long seconds = Long.parseLong(value);
            if (seconds > Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            }
            return seconds < 0 ? 0 : (int) seconds;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The value of hex digit c, or -1 when c is none. */
    public static int decodeHexDigit(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }

    public static void closeQuietly(Object closeable) {
        if (closeable instanceof AutoCloseable) {
            try {
                ((AutoCloseable) closeable).close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reads and drops what the source still holds, for at most timeoutMs milliseconds; true when it
     * reached its end in that time.
     */
    public static boolean discard(ByteSourceBase source, int timeoutMs) throws IOException {
        long deadline = System.nanoTime() + timeoutMs * 1_000_000L;
        Utf8Buffer sink = new Utf8Buffer();
        while (System.nanoTime() < deadline) {
            if (source.read(8192, sink) == -1) return true;
            sink.skip(sink.size);
        }
        return false;
    }
}
