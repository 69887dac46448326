package app.media;

/**
 * A named marker value, compared by identity.
 */
public final class DecisionCode {
    public final String name;
    public final int kind;

    public DecisionCode(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "<" + this.name + ">";
    }
}
