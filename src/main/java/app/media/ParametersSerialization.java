package app.media;

/**
 * Serialized key parameters: the key template and the bytes of its type URL.
 */
public final class ParametersSerialization {
    public final KeyTemplateProto template;
    public final IdentifierBytes typeUrlBytes;

    public ParametersSerialization(KeyTemplateProto template, IdentifierBytes typeUrlBytes) {
        this.template = template;
        this.typeUrlBytes = typeUrlBytes;
    }
}
