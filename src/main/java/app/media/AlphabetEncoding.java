package app.media;

/**
 * A base-64 encoding over the given alphabet, padded with paddingChar or unpadded when it is null.
 */
public final class AlphabetEncoding extends Base64Encoding {
    public AlphabetEncoding(EncodingAlphabet alphabet, Character paddingChar) {
        super(alphabet, paddingChar);
    }
}
