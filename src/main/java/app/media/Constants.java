package app.media;

public final class Constants {
    /**
     * The key table of the ads SDK's program decoder. The decoder is not rebuilt, so the table is
     * left empty and key setup fails.
     */
    public static final int[] TABLE = new int[0];
}
