package V;

/**
 * An immutable byte string: a leaf holding bytes (Cqm) or a concatenation of two (CDZ).
 */
public abstract class Cqy {
}
