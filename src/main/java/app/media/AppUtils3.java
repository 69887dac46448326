package app.media;

/**
 * The same static helpers as IteratorUtil, reached under this name, with the MPEG audio tables
 * under their short names.
 */
public abstract class AppUtils3 extends IteratorUtil {
    public static final String[] MPEG_MIME_TYPES = MPEG_AUDIO_MIME_TYPES;
    /** MPEG-2 and 2.5 share one table for Layers II and III. */
    public static final int[] BITRATES_V2_L3 = BITRATES_V2;
    /** The last value TaskRunner2.fetch returned. */
    public static long cachedLongB;
}
