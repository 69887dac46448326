package app.media;

/**
 * The media's metadata while entries fill it in.
 */
public final class MetadataBuilder {
    public CharSequence title;
}
