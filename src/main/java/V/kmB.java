package V;

/**
 * A message carrying the state of its sender in Z, or null.
 */
public class kmB {
    public gFC Z;
}
