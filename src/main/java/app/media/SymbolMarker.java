package app.media;

/**
 * A unique marker object compared by identity; its name shows in toString.
 */
public final class SymbolMarker {
    public final String name;
    public final int kind;

    public SymbolMarker(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "<" + this.name + '>';
    }
}
