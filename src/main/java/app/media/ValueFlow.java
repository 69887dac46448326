package app.media;

/** A flow of values (kotlinx.coroutines.flow.Flow) as a collection frame holds it. */
public interface ValueFlow {
}
