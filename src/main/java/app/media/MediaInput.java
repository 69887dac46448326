package app.media;

/**
 * One input of an export: the media item it reads (item) and its bytes, read in order.
 */
public abstract class MediaInput {
    public Item item;

    public abstract long getLength();

    public abstract long getPosition();

    public abstract boolean tryReadFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    public abstract void readFully(byte[] target, int offset, int length);

    public abstract void skip(int length);

    /**
     * The media item of an input; config says where it is and its mime type.
     */
    public static final class Item {
        public final Config config;

        public Item(Config config) {
            this.config = config;
        }
    }

    public static final class Config {
        public final String mimeType;

        public Config(String mimeType) {
            this.mimeType = mimeType;
        }
    }
}
