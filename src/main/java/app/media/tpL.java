package app.media;

/**
 * A listener that a BnV holder keeps; set through BnV.setListener.
 */
public interface tpL {
}
