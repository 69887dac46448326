package app.media;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Parameters parsers by serialization class and type URL.
 */
public final class SerializationRegistry {
    public final Map<ParserIndex, Function<ParametersSerialization, KeyParameters>> parsers = new HashMap<>();
}
