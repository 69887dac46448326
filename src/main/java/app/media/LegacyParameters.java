package app.media;

/**
 * Parameters whose type URL has no registered parser: the serialized template is kept as it is.
 */
public final class LegacyParameters extends KeyParameters {
    public final ParametersSerialization serialization;

    public LegacyParameters(ParametersSerialization serialization) {
        this.serialization = serialization;
    }
}
