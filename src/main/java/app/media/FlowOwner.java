package app.media;

/** The owner of a flow being collected. */
public interface FlowOwner {
}
