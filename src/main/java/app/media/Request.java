package app.media;

/** A request whose start an EventListener is told of and whose streams carry it as their origin. */
public interface Request {
}
