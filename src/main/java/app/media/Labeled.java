package app.media;

/**
 * An entry of a stream's metadata. An entry that names nothing for the media's metadata leaves
 * the builder as it is.
 */
public interface Labeled {
    default void populateMetadata(MetadataBuilder metadataBuilder) {
    }
}
