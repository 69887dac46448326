package app.media;

/**
 * Thrown when the program VM cannot read its encoded program.
 */
public class CryptoException extends Exception {
}
