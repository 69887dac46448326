package app.media;

import android.media.MediaMuxer;

/** The container an export is written in: MP4 (the one ExportResult writes). */
public final class OutputFormats {
    public static final Integer DEFAULT = MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4;
    public static final Integer defaults = DEFAULT;
    public static final Integer defaultFormat = DEFAULT;
}
