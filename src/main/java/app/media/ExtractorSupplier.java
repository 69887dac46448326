package app.media;

/**
 * Makes the extractors that read the containers a progressive source may hold.
 */
public interface ExtractorSupplier {
}
