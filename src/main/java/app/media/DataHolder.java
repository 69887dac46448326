package app.media;

/** The data a collection frame holds between resumptions. */
public interface DataHolder {
}
