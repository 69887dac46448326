package app.media;

/** The scheduler bound into the ads graph, for its delayed work. */
public interface Scheduler {
}
