package app.media;

/**
 * An ordered group of elements, tried first to last.
 */
public final class mnF {
    public final int kind;
    public final CjL[] elements;

    public mnF(int kind, CjL[] elements) {
        this.kind = kind;
        this.elements = elements;
    }
}
