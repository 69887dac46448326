/*
 * Finds a key-parameters parser by serialization class and type URL in the process-wide registry,
 * then applies it.
 */
package app.media;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

public final class SerializationRegistryHolder {
    public static final SerializationRegistryHolder GLOBAL = new SerializationRegistryHolder();
    /**
     * The registry sits in an AtomicReference so each lookup reads one whole registry, and it
     * starts with no parsers.
     */
    public final AtomicReference<SerializationRegistry> registryRef = new AtomicReference<>(new SerializationRegistry());

    public final KeyParameters parseParameters(ParametersSerialization serialization) throws GeneralSecurityException {
        ParserIndex index = new ParserIndex(ParametersSerialization.class, serialization.typeUrlBytes);
        Function<ParametersSerialization, KeyParameters> parser = this.registryRef.get().parsers.get(index);
        // An unregistered type URL raises a GeneralSecurityException rather than returning null.
        if (parser == null) {
            throw new GeneralSecurityException("No parser for the key type URL");
        }
        return parser.apply(serialization);
    }
}
