/*
 * A Builder seeded with a message's default instance, adding nothing of its own.
 */
package app.media;

public final class GenericBuilder extends Builder {
    public GenericBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
