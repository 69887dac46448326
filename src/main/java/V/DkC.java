package V;

/**
 * The state of a data store: read, failed, or closed.
 */
public abstract class DkC {
}
