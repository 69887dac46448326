package app.media;

import java.util.Objects;

/**
 * Map key of a parser: the serialization class and the type URL bytes it parses.
 */
public final class ParserIndex {
    public final Class keyClass;
    public final IdentifierBytes identifier;

    public ParserIndex(Class keyClass, IdentifierBytes identifier) {
        this.keyClass = keyClass;
        this.identifier = identifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParserIndex)) {
            return false;
        }
        ParserIndex other = (ParserIndex) obj;
        return other.keyClass.equals(this.keyClass) && other.identifier.equals(this.identifier);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.keyClass, this.identifier);
    }
}
