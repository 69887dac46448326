package app.media;

public final class Bits {
    /**
     * Request states 4 (succeeded) and 5 (failed) are final.
     */
    public static boolean isFinished(int state) {
        return state == 4 || state == 5;
    }

    public static String concat(String str, int i) {
        return str + i;
    }
}
