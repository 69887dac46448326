/*
 * Adds nothing to Builder beyond passing defaultInstance to its constructor.
 */
package app.media;

public final class SampleBuilder extends Builder {
    public SampleBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
