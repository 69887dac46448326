package app.media;

import java.io.IOException;

/**
 * Encodes bytes as text in alphabet's digits; paddingChar, if not null, pads the last group.
 */
public abstract class BaseEncoder {
    public final EncodingAlphabet alphabet;
    public final Character paddingChar;

    public BaseEncoder(EncodingAlphabet alphabet, Character paddingChar) {
        this.alphabet = alphabet;
        this.paddingChar = paddingChar;
    }

    public abstract void encode(StringBuilder dest, byte[] src, int n) throws IOException;
}
