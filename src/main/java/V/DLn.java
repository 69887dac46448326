package V;

/**
 * The state of a store that has not been read yet.
 */
public final class DLn extends DkC {
}
