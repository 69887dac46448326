package app.media;

public abstract class TextureUtils {

    /** Throws GlException(code) unless handle names a created texture. */
    public static void checkTexture(int handle, int code) {
        if (handle <= 0) {
            throw new GlException(code);
        }
    }
}
