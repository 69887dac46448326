/*
 * A builder subclass that only hands the default message instance up to Builder.
 */
package app.media;

public final class EventListBuilder extends Builder {
    public EventListBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
