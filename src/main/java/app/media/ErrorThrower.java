package app.media;

/** Something whose click handler ends in an error it raises itself. */
public interface ErrorThrower {

    void raise();
}
