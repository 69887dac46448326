package app.media;

/** A marker value compared by identity; kind tells markers of one name apart. */
public final class ResumeToken {
    public final String symbol;
    public final int kind;

    public ResumeToken(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "<" + this.symbol + ">";
    }
}
