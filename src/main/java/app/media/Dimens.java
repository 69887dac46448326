package app.media;

public final class Dimens {

    public static final float dp(float value) {
        return AndroidCompat.dpToPx(value);
    }

    public static final int dpInt(int value) {
        return AndroidCompat.dpToPxInt(value);
    }
}
